/*
 * Wraps the game-center SDK calls for login, account lookup, real-name status, role reporting,
 * payment and exit, all against a shared static activity. doLogin is the entry point: on success
 * it fires three independent async requests, and one of them chains a user-info query from the
 * returned token and ssoid. A failure code from the real-name query is kept in the static
 * fcmStatus, which checkAntiAddiction later reads to decide whether to show a blocking dialog that
 * ends the process. JSBridge reads and writes the static flags.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelClass {
	/**
	 * Taken from MainActivity when the class is first loaded; MainActivity.onCreate assigns it
	 * again after constructing this class, so the SDK calls below use the live activity.
	 */
	public static Activity mMainActivity = MainActivity.mMainActivity;
	//是否是提审版本
	public static boolean isAudit = true;
	//是否可以收割
	public static boolean isHarvest = false;
	//是否开启了防沉迷
	public static boolean isOpenQuit = false;
	// 防沉迷状态码
	public  static  int  fcmStatus = 0;
	public AdvClass advClass = new AdvClass();
	
	
	public void onDestroy() {
		// Exit goes through the SDK first; the process is killed only if the SDK calls exitGame,
		// so a dismissed exit prompt leaves the game running.
		GameCenterSDK.getInstance().onExit(mMainActivity, new GameExitCallback() {
			@Override
			public void exitGame() {
				AppUtil.exitGameProcess(mMainActivity);
			}
		});
	}
	
	//oppo sdk登入
	public void doLogin() {
		// The three follow-up requests start back to back without waiting for each other, so their
		// callbacks can arrive in any order.
		GameCenterSDK.getInstance().doLogin(mMainActivity, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                //登录成功获取账户信息
            	doGetTokenAndSsoid();
            	getVerifiedInfo();
            	sendRoleInfo();
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                //登录失败
            }
        });
	}
	
	//获取防沉迷信息
	public void getVerifiedInfo() {
		GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                //实名认证信息查询成功-防沉迷
                try{
                	int age = Integer.parseInt(resultMsg);
                	
                }catch(Exception e){
                	e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                //实名认证信息查询失败，记录状态码
                if (resultCode == 1012){
                	 // Only codes 1012 and 1013 are recorded, and a later success never resets the
                	 // value; checkAntiAddiction acts on 1013 alone.
                	 fcmStatus = 1012;
                }else if (resultCode == 1013){
                    fcmStatus =  1013;
                }
            }
        });
	}
	
	public void doGetUserInfoByCpClient(String token, String ssoid) {
		GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {

            @Override
            public void onSuccess(String resultMsg) {

            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {

            }
        });
	}
	
	public void doGetTokenAndSsoid() {
		GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    // The response must be a JSON object with string fields token and ssoid; if
                    // either is missing, getString throws and the user-info query is skipped.
                    JSONObject resultJson = new JSONObject(resultMsg);

                    //返回token
                    String token  = resultJson.getString("token");
                    //返回ssoid
                    String ssoid = resultJson.getString("ssoid");

                    doGetUserInfoByCpClient(token, ssoid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                //获取token、ssoid失败
            }
        });
	}
	
	public void sendRoleInfo() {
		// Reports fixed role fields rather than values from the game, with null as the last
		// argument.
		GameCenterSDK.getInstance().doReportUserGameInfoData(new ReportUserGameInfoParam("default","default",1,
    			"default","default","default",null),
                new ApiCallback() {
                    @Override
                    public void onSuccess(String resultMsg) { }
                    @Override
                    public void onFailure(String resultMsg, int resultCode) { }
                });
	}
	
	
    public void doPay() {
        // The order number is the current time in milliseconds plus a random 0–999 offset, turned
        // into a string: at 1000 ms with an offset of 42 it is "1042".
        PayInfo payInfo = new PayInfo("" + (System.currentTimeMillis() + new Random().nextInt(1000)), "自定义字段", 1);
        payInfo.setProductDesc("购买后获得500-钻石金色宝箱");
        payInfo.setProductName("商品名称");
        payInfo.setUseCachedChannel(false);
        payInfo.setCallbackUrl("http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        GameCenterSDK.getInstance().doSinglePay(mMainActivity, payInfo, new SinglePayCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				
			}
			
			@Override
			public void onFailure(String resultMsg, int resultCode) {
				
			}
			
			public void onCallCarrierPay(PayInfo arg0) {
				
			}

			@Override
			public void onCallCarrierPay(PayInfo arg0, boolean arg1) {
				
			}
		});
    }
    
    public static void jumpLeisureSubject() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }
   
    
    public static void checkAntiAddiction(boolean _isOpen) {
		// Shows the dialog only when the caller enables the check and the stored status is 1013;
		// (true, 1012) or (false, 1013) do nothing.
		if (_isOpen && fcmStatus == 1013) {
			showDialog();
		}
	}
	
    
    private static void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mMainActivity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("提示");
        builder.setMessage("根据健康系统规则，您今日将无法继续游戏。请合理安排游戏时间，劳逸结合。点击“确定”即可退出游戏。");
        // Back presses and outside taps cannot dismiss it, so the only way out is the button,
        // which kills the process.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
				AppUtil.exitGameProcess(mMainActivity);
            }
        });
        builder.create().show();
    }
    
}
