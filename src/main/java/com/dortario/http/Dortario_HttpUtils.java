/*
 * Holds the server endpoint addresses used by the app's HTTP calls, plus process-wide static state
 * that activities share through this class. Three root strings each read the system property
 * "dortario.server" and fall back to a built-in host, so setting that property points every root
 * at the same server. Each endpoint is its root joined to an API path once, when the class is
 * first loaded. The remaining fields, such as login flags, a shared progress dialog, database
 * handles and the Dz like-state strings, get no values here and are filled and read by other
 * classes.
 */
package com.dortario.http;

import android.database.sqlite.SQLiteDatabase;

import com.dortario.activities.DWTESTDEMO;
import com.dortario.utils.CustomProgressDialog;

/**
 * All members are static; the class is not instantiated here and serves as a global registry.
 */
public class Dortario_HttpUtils {


	public static String HDdz;					//自己点赞的总数
	public static String MIMA;
	public static String  DLCG;
	public static String  DRID;
	public static String  SYISLK;
	public static String  ZHANGHAO;
	public static String  ISGZ;
	
	/**
	 * Shared database access objects; this class only declares them, so they stay null until
	 * another class assigns them.
	 */
	public static DWTESTDEMO.SQLiteDatabaseDao dao;
	public static SQLiteDatabase mDb;
	
	
	// 根目录
 private static String Http = System.getProperty("dortario.server", "http://203.0.113.10:8001") + "/appServer/";

	
	
	
	
	
	 /**新开发http参数接口*/      
	 private static String Http_dortario = System.getProperty("dortario.server", "http://shop.example") + "/live/index.php/Api/";
	 /**
	  * Reads the same property as the other roots, so when it is set all roots match; otherwise
	  * this root differs only in its fallback host. The roots sit above the URLs built from them
	  * because static initialisers run in textual order and a forward reference by simple name
	  * would not compile.
	  */
	 private static String Http_somalls = System.getProperty("dortario.server", "http://www.shop.example") + "/live/index.php/Api/";
	 public static String my_bg = Http_dortario+"Reg/getBg";//背景图片地址
	 /**
	  * Http_somalls already ends in a slash and this path adds another, giving
	  * Api//Ecshop/getStartPageImg.
	  */
	 public static String logo_bg = Http_somalls+"/Ecshop/getStartPageImg";//启动页图片地址
	 public static String ISLK;
	/**************文件请求头***********/
	 
	// 资讯消息
	public static String url_XinwenMessage = Http + "GetMSG3.aspx";//协议地址


	  /**获取大家都在看 */
	  public  static String Look = Http_dortario +"Look/getRandomUserid";
	 
	 /**获取验证码*/
	public  static String  yanzhengma = Http_dortario +"Reg/getSmsCode";
		
	/**密码接口*/
	public  static String pass = Http_dortario +"Reg/register";
	
	/**获取店铺详情*/
	public  static String shop= Http_dortario +"Ecshop/getEcshopInfo";//商店
	
	/**获取商圈信息*/
	public  static String gprs=Http_dortario +"Ecshop/getNearbyEcshop";
	
	/**获取活动详情*/
	public  static String activityxq=Http_dortario +"Ecshop/getActivityDetail";
	
	/**活动详情所定接口*/
	public  static String liketitle= Http_dortario+"Look/getSysInterest";
	
	
	/**
	 * Same path as liketitle, buttons and loucfeilei, so all four names resolve to one endpoint.
	 */
	public  static String gjc=Http_dortario +"Look/getSysInterest";//获取关键词
	
	public  static String buttons=Http_dortario +"Look/getSysInterest";//获取关键词（keyword，hotline）
	
	public  static String dianpuxq=Http_dortario+ "Ecshop/getShopDetail";///商店详情
	
	public  static String fbss=Http_dortario +"Ecshop/publishShow";//发布秀
	
	public  static String danpingxq=Http_dortario +"Ecshop/getSkuDetail";//单品详情
	
	public  static  String loves=Http_dortario +"Ecshop/addCollect";//加收藏
	
	public  static String dellike=Http_dortario +"Ecshop/delCollect";//删除收藏

	/**登陆接口*/
	public  static String dengru=Http_dortario +"Reg/login";
	/**找回密码*/
	public  static String zhaohui=Http_dortario +"Reg/updatePassword";//找回密码
	
	
	public  static String zhaohuiyz=Http_dortario +"Reg/getFindPasswordSmsCode";//获取验证码
	
	//获取已收藏店铺列表
	public  static String xslove=Http_dortario +"Ecshop/getCollectedShop";
	
	
	//获取楼层下店铺列表
	public  static String loucshop=Http_dortario +"Ecshop/getShopList";
	
	
	//获取商场详情，其中包括楼层
	public  static String shangchangx=Http_dortario +"Ecshop/getEcshopDetail";
	
	
	//获取商场下特价活动
	public  static String activity=Http_dortario +"Ecshop/getActivity";
	
	//获取用户已关注商场下特价活动
	public  static String huodgz=Http_dortario +"Ecshop/getCollectedShopActivity";
	
	//获取所有本城的最新特价
	public  static String suoyouzx=Http_dortario +"Ecshop/getTodayActivity";
	
	public static String imsousuo=Http_dortario +"Ecshop/query3";//搜索
	
	public static String thdr=Http_dortario +"Reg/login3";//第三方登录
	
	public static String huodzan=Http_dortario +"Ecshop/activityLike";//活动点赞
	
	public static String danpz=Http_dortario +"Ecshop/skuLike";//单品点赞

	public static String skupl=Http_dortario +"Ecshop/skuComment";//单品评论
	
	public static String foundxuanyao=Http_dortario +"Ecshop/getAllShow";//总的发现宣耀栏
	
	/**
	 * Same path as danpz, so square likes and single-item likes post to one endpoint.
	 */
	public static String foundguangbo=Http_dortario +"Ecshop/skuLike";//发现广场点赞功能
	
	public static String loucdanping=Http_dortario +"Ecshop/getSkulist";//楼层下单品列表
	
	
	public static String loucshu=Http_dortario +"Ecshop/getFloorList";//楼层数目 加单品数目
	
	public static String loucfeilei = Http_dortario +"Look/getSysInterest";//楼层分类
	
	/**
	 * Holds the same value as leixingchuanzhi.
	 */
	public static String loucfeileicq = Http_dortario +"Ecshop/queryShopList";//楼层分类cq
	
	public static String putongjm = Http_dortario +"Ecshop/getPeddleFree";//现金红包
	
	public static String xq = Http_dortario +"Look/setInterest";//添加兴趣
	
	public static String dianpushousuo =  Http_dortario +"Ecshop/queryShop";//商铺搜索
	
	/**
	 * Same value as loucfeileicq even though its comment speaks of a shop search; dianpushousuo is
	 * the separate queryShop endpoint.
	 */
	public static String leixingchuanzhi =  Http_dortario +"Ecshop/queryShopList";//商铺搜索
	
	public  static String shop_san=Http_dortario +"Ecshop/getBanner";//商店
	
	public  static String remen=Http_dortario +"Ecshop/getHotShop";//商店

	public  static String zhuyetoux=Http_dortario +"Reg/getHomepage";//主页新

	public  static String delxuanyao=Http_dortario +"Ecshop/delShow";//删除广场中宣耀的

	public  static String wode=Http_dortario +"Reg/getMyInfo";//获取个人信息
	
	public  static String qunliao=Http_dortario +"Ecshop/getHxGroupId";//获取群聊的id
	
	public  static String zhiliaoxiugaia=Http_dortario +"Reg/editMyInfo";//个人资料修改
	
	public  static String xuanyaoz=Http_dortario +"Ecshop/likeShow";//主页宣耀点赞
	
	public static String guanzhuhaoy=Http_dortario +"Reg/getCollectedUser";//我(现)关注的好友列表
	
	public static String guanzhuhaoywo=Http_dortario +"Reg/getCollectedMeUser";//关注我的好友
	
	public static String dianppl=Http_dortario +"Ecshop/shopComment";//店铺评论
	
	public static String shangcpl=Http_dortario +"Ecshop/ecshopComment";//商产评论消息
	
	public static String gerenxinxi=Http_dortario +"Reg/getUserInfo";//我关注的人的个人信息
	
	/**
	 * Same path as wode, so both names reach one endpoint.
	 */
	public static String bierenxinxi=Http_dortario +"Reg/getMyInfo";
	
	public static String bierengz=Http_dortario +"Reg/userCollect";
	
	
	public static String thdrtwo=Http_dortario +"Reg/login32";//第三方登录2
	
    public static String fujinderen=Http_dortario +"Ecshop/getNearbyUser";//附近的人

    /**
     * Http_dortario already ends in a slash and this path starts with one, so the result holds
     * Api//Ecshop/checkUpdate; the same doubling applies to every path below that begins with a
     * slash.
     */
    public static String gengxin=Http_dortario + "/Ecshop/checkUpdate";//更新apk

    public static String gengxinsll=Http_dortario + "/Ecshop/checkUpdate360";//更新apk

    /**
     * smsy and smsyxq hold one identical value.
     */
    public static String smsy=Http_dortario + "/Ecshop/getHomepageContent";//首页消息

    public static String smsyxq=Http_dortario + "/Ecshop/getHomepageContent";//首页消息详情

    public static String mainhdxq=Http_dortario + "/Ecshop/contentDetail";//主页活动详情

    public static String mainhddz=Http_dortario + "/Ecshop/contentLike";//主页活动详情页面点赞

    public static String gywm=Http_dortario + "/Ecshop/aboutUs";//主页关于我们

    public static String hbshouji=Http_dortario + "/Weixin/Index/cj_code";

    public static String hongbaoima=Http_dortario + "/Ecshop/cjm";

    public static String zhongchouxiadan=Http_dortario + "/Business/sg";//生鲜众筹下单

    public static String zhongchouxq=Http_dortario + "/Business/goodsDetail";//生鲜众筹详情

    /**
     * Built on Http_somalls instead of Http_dortario, so without the system property these
     * requests go to the other fallback host.
     */
    public static String sgsp=Http_somalls + "/Business/goods";//生鲜众筹商品

    public static String myzc=Http_somalls + "/Business/order";//我的众筹

    public static String newzhaodians=Http_somalls + "/Ecshop/findShop";//最新所搜索的店铺名称



	
	/**
	 * One dialog shared across screens; null until another class creates it.
	 */
	public static CustomProgressDialog dialog;

	/**
	 * Kept as a string and starts at "0" until another class sets a city.
	 */
	public static String id_city = "0"; // 城市ID
	/**
	 * 用户两次点击隐藏存放时间
	 */
	public static long exitTime = 0;
	
	
	
	/**
	 * Twenty independent slots, Dz1 to Dz20, all null until assigned elsewhere; nothing in this
	 * class ties them to particular activities.
	 */
	public static String Dz1;						//存储指定活动的点赞情况
	public static String Dz2;						
	public static String Dz3;						
	public static String Dz4;						
	public static String Dz5;						//当前页面内指定活动的点赞情况
	public static String Dz6;
	public static String Dz7;
	public static String Dz8;
	public static String Dz9;
	public static String Dz10;						//当前页面内指定活动的点赞情况
	public static String Dz11;
	public static String Dz12;
	public static String Dz13;
	public static String Dz14;
	public static String Dz15;						//当前页面内指定活动的点赞情况
	public static String Dz16;
	public static String Dz17;
	public static String Dz18;
	public static String Dz19;
	public static String Dz20;
	

}
