/*
 * Connects the game's DoHandle calls to the SDK manager and turns SDK callbacks back into the
 * inherited send_* reports and WarnDialog messages. The constructor initialises the SDK and
 * registers login and logout listeners. Those listeners set or clear the shared session state:
 * isLogin, super_user_id, super_token, joData and gameInfor. login, logout, game_info and
 * child_pay forward requests to the SDK. game_info and child_pay copy the game's role and payment
 * beans into the SDK's RoleInfo and CustomPayParam objects. The activity lifecycle hooks only log,
 * except activity_destroy, which recycles the SDK manager.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;

public class YiyouDo extends DoHandle{


    /**
     * Set on SDK login success; the type 1 logout path reports only while it is true, so a logout
     * callback before any login sends nothing.
     */
    private Boolean isLogin=false;
    private LogoutGameListen logoutGameListen;
    /**
     * Passed to every setRoleInfo call; both outcomes of a role submission are ignored.
     */
    private SubmitRoleInfoCallBack submitRoleInfoCallBack=new SubmitRoleInfoCallBack() {
        @Override
        public void submitSuccess() {
	
        }
		@Override
		public void submitFail(String msg) {}
    };
    private HuosdkManager sdkManager;
	public YiyouDo(final Activity activity) {
        super(activity);
        sdkManager = HuosdkManager.getInstance();
        // Initialisation results are not acted on; login() can be called without waiting for
        // initSuccess.
        sdkManager.initSdk(activity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                
            }

		@Override
		public void initError(String code, String msg) {
			
		}
        });
        sdkManager.addLoginListener(new OnLoginListener() {

            @Override
            public void loginSuccess(LogincallBack loginCallBack) {
		// Passes the SDK token and member id to the inherited login handler, with an empty third
		// argument.
		login(loginCallBack.user_token,loginCallBack.mem_id,"");
                isLogin=true;
                sdkManager.showFloatView();//显示浮标


            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                send_login_listen_defeat("\u767b\u5f55\u5931\u8d25");

            }
        });
        sdkManager.addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String code, String msg) {
                // Type 1 reports the logout with the current joData, then clears the user id,
                // token, joData and gameInfor, so a later game_info or pay needs fresh data.
                if(type==1 && isLogin){//登出帐号回调
                    send_logout_listen_success(joData+"");//注销
                    super_user_id=null;
                    super_token=null;
                    new WarnDialog(activity,isOpen,"\u6ce8\u9500\u6210\u529f"+joData).show(activity.getFragmentManager(), "warnDialog");
                    joData=null;
                    gameInfor=null;
                }
                // Type 2 resets isLogin, then reports the logout and clears the same session
                // fields as type 1.
                if(type==2){//登出帐号登录回调
                    isLogin=false;
                    if(isLogin){
                        login();
                    }else{
                        send_logout_listen_success(joData+"");
                        super_user_id=null;
                        super_token=null;
                        new WarnDialog(activity,isOpen,"\u6ce8\u9500\u6210\u529f"+joData).show(activity.getFragmentManager(), "warnDialog");
                        joData=null;
                        gameInfor=null;
                        isLogin=false;
                    }
                }
                // Type 3 reopens the SDK login screen with showLogin(true), while login() uses
                // showLogin(false).
                if(type==3){//直接显示登录部分
                    sdkManager.showLogin(true);
                }

            }

            @Override
            public void logoutError(int type, String code, String msg) {
                // A failed logout reports the failure and shows a warning, but leaves the session
                // fields as they are.
                send_logout_listen_defeat(joData+"");
                new WarnDialog(activity,isOpen,"\u6ce8\u9500\u5931\u8d25"+joData).show(activity.getFragmentManager(), "warnDialog");
            }
        });

    }

	@Override
	public void set_game_id(String super_gameid) {
		LogUtil.w(Constant.tagWarn, "set_game_id:"+super_gameid);

	}

	@Override
	public void set_package_name(String super_packname) {
		LogUtil.w(Constant.tagWarn, "set_package_name:"+super_packname);


	}

	@Override
	public void login() {
        LogUtil.w(Constant.tagWarn, "login");
        sdkManager.showLogin(false);
		
	}

	@Override
	public void game_info(GameInfor infor) {
		
		LogUtil.w(Constant.tagWarn, "game_info");
		// The role fields below are read from the inherited gameInfor after setData(infor).
		setData(infor);
		RoleInfo roleInfo = new RoleInfo();
		//游戏角色类型。1.进入游戏/选服,2.创建角色,3.升级
        if(gameInfor.getRole_type().equals("createrole")){
		LogUtil.w(Constant.tagWarn, "createrole");
            roleInfo.setRole_type(2);
        }else if(gameInfor.getRole_type().equals("levelup")){
			LogUtil.w(Constant.tagWarn, "levelup");
            roleInfo.setRole_type(3);
        }else {
			LogUtil.w(Constant.tagWarn, "enterserver");
            roleInfo.setRole_type(1);
        }

		// 角色所在服务器ID
		roleInfo.setServer_id(gameInfor.getService_id());
		//角色所在服务器名称
        roleInfo.setServer_name(gameInfor.getService_name());
        //角色ID
        roleInfo.setRole_id(gameInfor.getRole_id());
        //角色名称
        roleInfo.setRole_name(gameInfor.getRole_name());
        //帮派名称
        roleInfo.setParty_name(gameInfor.getPartyName());
        //角色等级
        roleInfo.setRole_level(Integer.valueOf(gameInfor.getRole_level()));
        //会员等级
        roleInfo.setRole_vip(Integer.valueOf(gameInfor.getVip()));
        //角色游戏余额
        roleInfo.setRole_balence(0f);
        //角色创建时间
        roleInfo.setRolelevel_ctime(gameInfor.getRole_time());
        //角色等级修改时间
        roleInfo.setRolelevel_mtime(gameInfor.getRole_time());

		sdkManager.setRoleInfo(roleInfo,submitRoleInfoCallBack);
	}

	@Override
	protected void child_pay(MellerelPay super_pay) {
		LogUtil.w(Constant.tagWarn, "child_pay");
        //支付参数
        CustomPayParam payParam = new CustomPayParam();
        //游戏订单号
        payParam.setCp_order_id(order_id);
		//货币支付金额
        payParam.setProduct_price(super_pay.getMoney());
		//商品数量
        payParam.setProduct_count(super_pay.getCount());
		//产品或商品的ID
        payParam.setProduct_id(super_pay.getGood_id());
		//产品或商品的名称
        payParam.setProduct_name(super_pay.getGood_name());
		//产品或商品的描述
        payParam.setProduct_desc(super_pay.getGood_name());
		//货币兑换比例
        payParam.setExchange_rate(0);
		//支付货币的名称
        payParam.setCurrency_name(super_pay.getGood_name());
		//扩展字段
        payParam.setExt(super_pay.getRemark());
		//支付角色
        RoleInfo roleInfo = new RoleInfo();
		//游戏角色类型。1.进入游戏/选服,2.创建角色,3.升级
        roleInfo.setRole_type(3);
		// 角色所在服务器ID
        roleInfo.setServer_id(super_pay.getService_id());
		//角色所在服务器名称
        roleInfo.setServer_name(super_pay.getService_name());
        //角色ID
        roleInfo.setRole_id(super_pay.getRole_id());
        //角色名称
        roleInfo.setRole_name(super_pay.getRole_name());
        //帮派名称
        roleInfo.setParty_name("");
        //角色等级
        roleInfo.setRole_level(Integer.valueOf(super_pay.getRole_level()));
        //会员等级
        roleInfo.setRole_vip(0);
        //角色游戏余额
        roleInfo.setRole_balence(0f);
        //角色创建时间
        roleInfo.setRolelevel_ctime(super_pay.getPay_time());
        //角色等级修改时间
        roleInfo.setRolelevel_mtime(super_pay.getPay_time());
        // The role level again goes through Integer.valueOf, so non-numeric level text throws
        // before showPay is reached.
        payParam.setRoleinfo(roleInfo);
        //调用支付接口
        sdkManager.showPay(payParam, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                double money=paymentCallbackInfo.money;
                String ext=paymentCallbackInfo.msg;
                // Both payment outcomes report and display the inherited joPay text.
                send_pay_listen_success(joPay+"");
                new WarnDialog(activity,isOpen,"\u652f\u4ed8\u6210\u529f\n"+joPay).show(activity.getFragmentManager(), "warnDialog");
            }
            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                send_pay_listen_defeat("\u652f\u4ed8\u5931\u8d25\n"+joPay);
                new WarnDialog(activity,isOpen,"\u652f\u4ed8\u5931\u8d25\n"+joPay).show(activity.getFragmentManager(), "warnDialog");
            }
        });


	}

	@Override
	public void logout() {
		LogUtil.w(Constant.tagWarn, "logout");
		sdkManager.logout();
	}

	@Override
	public void logout_game(LogoutGameListen logoutGameListen) {
		LogUtil.w(Constant.tagWarn, "logout_game");
		// The listener is stored and also passed on to showExitGameDialog.
		this.logoutGameListen=logoutGameListen;
		showExitGameDialog(logoutGameListen);

	}

	@Override
	public void activity_creat(Activity activity, Bundle savedInstanceState) {
		LogUtil.w(Constant.tagWarn, "activity_creat");

	}

	@Override
	public void activity_newIntent(Intent intent) {
		LogUtil.w(Constant.tagWarn, "activity_newIntent");

	}

	@Override
	public void activity_restart() {
		LogUtil.w(Constant.tagWarn, "activity_restart");

	}

	@Override
	public void activity_restore_instance_state(Bundle savedInstanceState) {
		LogUtil.w(Constant.tagWarn, "activity_restore_instance_state");

	}

	@Override
	public void activity_resume() {
		LogUtil.w(Constant.tagWarn, "activity_resume");

	}

	@Override
	public void activity_configurationChanged(Configuration newConfig) {
		LogUtil.w(Constant.tagWarn, "activity_configurationChanged");

	}

	@Override
	public void activity_start() {
		LogUtil.w(Constant.tagWarn, "activity_start");

	}

	@Override
	public void activity_save_instance_state(Bundle outState) {
		LogUtil.w(Constant.tagWarn, "activity_save_instance_state");

	}

	@Override
	public void activity_pause() {
		LogUtil.w(Constant.tagWarn, "activity_pause");

	}

	@Override
	public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		LogUtil.w(Constant.tagWarn, "activity_RequestPermissionsResult");

	}

	@Override
	public void activity_stop() {
		LogUtil.w(Constant.tagWarn, "activity_stop");

	}

	@Override
	public void activity_Result(int requestCode, int resultCode, Intent data) {
		LogUtil.w(Constant.tagWarn, "activity_Result");

	}

	@Override
	public void activity_destroy() {
		LogUtil.w(Constant.tagWarn, "activity_destroy");
		// Releases the SDK manager when the activity is destroyed; the other lifecycle hooks above
		// only log.
		sdkManager.recycle();
	}

}
