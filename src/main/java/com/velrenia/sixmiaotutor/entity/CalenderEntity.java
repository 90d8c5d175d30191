/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.velrenia.sixmiaotutor.entity;

public class CalenderEntity {
}
