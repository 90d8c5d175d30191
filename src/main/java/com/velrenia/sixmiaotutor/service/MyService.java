/*
 * Empty subclass of JCommonService; all behavior is inherited.
 */
package com.velrenia.sixmiaotutor.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

}
