/*
 * Holds the app's fixed network strings: full web addresses on one host, a folder on external
 * storage, and many endpoint names written as group.action. The group prefix is one of info,
 * project, clerk, coupon, card or shop. Every value except FILE_PATH is a compile-time constant,
 * which Java copies into the classes that read it, so using those names never loads this class;
 * only reading FILE_PATH runs the storage lookup.
 */
package com.velrenia.sixmiaotutor.network;

import android.os.Environment;

public class HttpUrls {

    /**
     * BASEURL, URL and AGREEURL each repeat the same host as separate literals, so moving to
     * another host means editing all three.
     */
    public static final String BASEURL = "http://tutor-api.example/tutor.html";
    /**
     * Built once, when the class is first initialized, from the external storage root; the
     * trailing slash lets a file name be appended directly, e.g. FILE_PATH + "a.jpg".
     */
    public static final String FILE_PATH
            = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sixmiaotutor/";
    public static final String URL = "http://tutor-api.example";

    /**
     * Names in the info group are not confined to this block: further info.* values appear below
     * among the store, member-case and bank-card entries.
     */
    public static final String LOGIN = "info.login";//登录接口
    public static final String USERCASH = "info.cash";//我的收益
    public static final String MESSAGELIST = "info.messageList";//信息列表
    public static final String NOTICEDETAIL = "info.messageDetail";//通知详细
    public static final String USERPARAMS = "info.userParams";//控制
    public static final String MYCUSTOM = "info.custom";//客户列表
    public static final String BUSSINESSDATA = "info.statistics";//经营数据统计
    public static final String OPENDOOR = "info.door";//开门

    /**
     * Spellings are not uniform: project.SingleMarketable starts its action with a capital letter,
     * so a value has to be copied exactly rather than derived from the constant name.
     */
    public static final String PROJECTTGROUDINGLIST = "project.marketableProject";//项目上下架列表
    public static final String PROJECTTGROUDINGLISTSEARCH = "project.searchProjectList";//项目上下架列表搜索
    public static final String PROJECTGROUDINGSINGLE = "project.SingleMarketable";//项目单个上下架
    public static final String PROJECTGROUDING = "project.marketable";//项目全部上下架
    public static final String PROJECTPUTINTOUSER = "project.placingProject";//项目投放给用户
    public static final String PROJECTRECOMMEND = "project.recommendProject";//项目推荐
    public static final String PROJECTSHOPDETAIL = "project.shopDetail";//项目门店详情
    public static final String TUTORRICHENG = "project.scheduleDays";//获取老师日程
    public static final String MAINSCHDELE = "project.schedule";//获取首页老师日程


    /**
     * Constant names say position where the values say role, and permissions appear as Operation,
     * so searching the values by the constant wording will not find them.
     */
    public static final String CLERKLIST = "clerk.clerkList";//店员列表
    public static final String ADDCLERK = "clerk.addClerk";//添加店员
    public static final String MODIFYCLERK = "clerk.editClerk";//编辑店员
    public static final String POSITIONLIST = "clerk.roleList";//职位列表
    public static final String ADDPOSITION = "clerk.addRole";//添加职位
    public static final String POSITIONPERMISSION = "clerk.getOperation";//职位对应权限列表
    public static final String MODIFYPOSITION = "clerk.saveOperation";//保存职位对应权限
    public static final String CHERKPERMISSION = "clerk.userOperation";//店员对应权限列表

    /**
     * These four sit apart from the earlier project block yet share its project prefix; the group
     * is set by the value, not by where a constant is placed.
     */
    public static final String CODEGETDETAIL = "project.codeToInfo";//根据私信下面用户的推广二维码获取信息
    public static final String PROJECTTEACHERLIST = "project.projectShop";//获取老师下面的项目
    public static final String PROJECTTYPE = "project.projectCat";//项目分类
    public static final String TEACHERDETAIL = "project.tutorDatail";//老师详细信息

    /**
     * The send-list, send-to-user and send-log coupon names have matching class-voucher names
     * below, though those use the project prefix rather than a group of their own.
     */
    public static final String COUPONSENDLIST = "coupon.sendCouponList";//优惠券投放列表
    public static final String ADDCOUPONSEND = "coupon.addCoupon";//优惠券投放添加
    public static final String MODIFYCOUPONSEND = "coupon.editCoupon";//优惠券投放编辑
    public static final String COUPONSENDTOUSER = "coupon.sendCoupon";//优惠券发送用户
    public static final String COUPONSENDLOGLIST = "coupon.sendCouponListLog";//优惠券发送记录
    public static final String DELCOUPON = "coupon.delCoupon";//优惠券删除
    public static final String COUPONSENDTOUFANG = "coupon.placingCoupon";//优惠券投放给客户

    public static final String PROJECTSENDLIST = "project.sendProjectList";//上课券投放列表
    public static final String PROJECTSENDTOUSER = "project.sendProject";//上课券发送用户
    public static final String PROJECTSENDLOGLIST = "project.sendProjectLog";//上课券发送用户记录

    public static final String HEXIAO = "project.writeOff";//核销

    /**
     * Reservation calls share the project prefix; the notice one is project.remind, which does not
     * contain the word reservation.
     */
    public static final String PROJECTYUYUE = "project.reservationLogList";//老师预约列表
    public static final String PROJECTWRITENOTES = "project.reservationRemark";//老师写备注 type 添加或者取消点名
    public static final String PROJECTYUYUEORDERDETAIL = "project.reservationDetail";//预约课程的详情信息
    public static final String PROJECTYUYUEHISTORY = "project.reservationHistory";//上课记录
    public static final String DRESERVATIONNOTICE = "project.remind";//预约消息通知
    public static final String DELRESERVATION = "project.delReservation";//取消预约

    public static final String MEMBERCARDDETAIL = "card.cardDetail";//会员卡详情
    public static final String MEMBERCARDLIST = "card.tutorCardList";//老师会员卡列表
    public static final String MEMBERCARDORDERLIST = "card.orderList";//会员卡订单列表
    public static final String MEMBERCARDORDERDETAIL = "card.orderCardDetail";//会员卡订单详情
    public static final String MEMBERCARDGROOUDING = "card.shelves";//会员卡上下架

    /**
     * All member-case values start with info.memberCases except the add call, which puts the verb
     * first as info.addMemberCases.
     */
    public static final String MEMBEREXAMPLE = "info.memberCases";//会员案例列表
    public static final String MEMBEREXAMPLETOP = "info.memberCasesTop";//会员案例置顶
    public static final String MEMBEREXAMPLEXIAJIA = "info.memberCasesMarketable";//会员案例上下架
    public static final String ADDMEMBEREXAMPLE = "info.addMemberCases";//添加
    public static final String MEMBEREXAMPLEDELETE = "info.memberCasesDel";//删除


    public static final String FOLLOWUSER = "info.userFollow";//线索列表
    public static final String MYSHAREUSER = "info.recommend";//我的分享
    public static final String SHAREPOSTER = "info.share";//分享海报
    public static final String SENDSMS = "info.sms";//发送短信
    public static final String STUDYLIST = "info.videoList";//我要学习
    /**
     * This is the only endpoint value written as a slash-led path with no dotted group prefix;
     * every other endpoint constant here is a group.action name.
     */
    public static final String SETTING = "/api/common/jshopconf";//系统配置
    public static final String IMAGEUPLOAD = "info.upload";//上传图片
    public static final String AGREE = "info.getArticleList";//协议
    /**
     * Ends with an empty id parameter, so an article id has to be concatenated after it to form a
     * usable address.
     */
    public static final String AGREEURL = "http://tutor-api.example/wap/pages/article/index?id_type=1&id=";//协议路径

    public static final String MYSHAREHOLDERLIST = "info.shareholder";//股东明细列表
    public static final String SOURCELIST = "info.source_list";//来源列表添加线索使用
    public static final String SOURCETYPE = "info.source_type";//来源分类

    public static final String PROJECTFATHERTYPE = "project.parentProjectCat";//老师父类课程
    public static final String PROJECTCHILDTYPE = "project.projectList";//老师子类课程


    public static final String PARMANENTSTORE = "shop.applyResident";//申请常驻
    public static final String SHIPADDRESS = "info.getarealist";//地区列表
    public static final String JOINSTORE = "info.tutorApply";//入驻
    public static final String STORELIST = "shop.shopList";//门店列表
    public static final String STOREBRANDLIST = "shop.shopBrandList";//门店品牌列表
    public static final String STORECITYLIST = "shop.shopAreaList";//门店区域列表


    /**
     * Adjacent store actions use different groups: selecting a store is under shop, while adding
     * or editing one is under info.
     */
    public static final String STORESELECT = "shop.setDefaultShop";//选择门店
    public static final String STOREADD = "info.tutorSetting";//添加、编辑门店


    /**
     * All five values in this block use the info prefix, even where the constant name says SHOP.
     */
    public static final String STOREINFO = "info.tutorInfo";//我的门店
    public static final String SHOPINDEX = "info.tutorIndex";//首页数据
    public static final String SHOPCOMMENT = "info.tutorComment";//评论
    public static final String SHOPCOMMENTREOLY = "info.replyComment";//评论回复
    public static final String SHOPCOMMENTUPDOWN = "info.tutorCommentMarketable";//评论上下架


    public static final String SHOPSIGN = "shop.clockIn";//门店打卡


    public static final String STATEMENTOFACCOUNT = "info.accountItems";//账目明细
    public static final String STATEMENTOFACCOUNTMONTH = "info.accountList";//明细月账目数据
    public static final String STATEMENTOFACCOUNTDETAIL = "info.reportForms";//日报表月报表年报表


    public static final String SETDEFAULTCARD = "info.setdefaultbankcard";//设置默认银行卡
    public static final String DELCARD = "info.removebankcard";//移除银行卡
    public static final String BANKCARDDEFULT = "info.getdefaultbankcard";//获取默认银行卡
    public static final String BANKCARD = "info.getbankcardlist";//获取银行卡列表
    public static final String ADDBANK = "info.addbankcard";//添加银行卡
    public static final String BANKTYPE = "info.getbankcardorganization";//添加银行卡 根据卡号获取相关信息
    public static final String BALANCE = "info.balancelist";//余额列表 查询状态 1预存 2提现

    /**
     * Holds the same value as MESSAGELIST; the two are separate constants, so editing one leaves
     * the other pointing at the old name.
     */
    public static final String NOTICE="info.messageList";//通知

    //用户修改手机号验证
    public static final String VERIFYOLDMOBILE = "info.editMobileVeri";
    //修改手机号
    public static final String CHANGEMOBILE = "info.editMobile";
    //图表数据
    public static final String CHART = "info.charts";

    public static final String FORGETPWD="info.forgetpwd";//忘记密码
    public static final String REVISEPWD="info.editpwd";//修改密码
    public static final String RELANAME="info.cert";//实名认证
    public static final String EDITINFO="info.editInfo";//修改个人资料

}
