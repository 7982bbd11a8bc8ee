/*
 * Runs a started service that, on each start, spawns a thread to check stored scheduled messages
 * against the current time and post a matching one as a notification. The thread loads every entry
 * of the "NotifySharedPreferences" store and looks up the key made from the current hour and
 * minute, for example "9_5" at 09:05. A matching value is parsed as "title_content" or
 * "type_title_content", and is shown only when the store's "Enabled" entry equals "true". onCreate
 * builds one template notification, and showNotification copies that template into a builder for
 * each message.
 */
package com.evrovo.rtpollingdemo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.aifeng.library.SupportClass;

import java.util.Map;

public class PollingService extends Service {
	public static final String ACTION = "com.evrovo.service.PollingService";  
    
    /**
     * Template holding the icon, ticker text, optional sound and auto-cancel flag; each posted
     * notification is rebuilt from it.
     */
    private Notification mNotification;  
    private NotificationManager mManager;  
    /**
     * Snapshot of the store, refreshed by getAllNotify at the start of every poll, so later edits
     * are seen on the next start.
     */
    private Map<String,String> mAllNotify;
    private SharedPreferences.Editor mEditor;
    public static final String TAG = "Unity";
	/**
	 * Start-only service: binding is not supported, so clients must start it.
	 */
	@Override  
    public IBinder onBind(Intent intent) {  
        return null;  
    }  
  
    @Override  
    public void onCreate() { 
        initNotifiManager();  
    }  
  
    @Override  
    public void onDestroy() {  
        super.onDestroy();  
    }  
    
    private void getAllNotify()
    {
    	SharedPreferences sf = this.getSharedPreferences("NotifySharedPreferences",MODE_PRIVATE);
    	// The store holds String values, so this map is used as a key-to-message table plus the
    	// "Enabled" switch.
    	mAllNotify = (Map<String,String>) sf.getAll();
    	
    	mEditor = this.getSharedPreferences("NotifySharedPreferences",MODE_PRIVATE).edit();
    }
    
    
    class PollingThread extends Thread {  
    	
        @Override  
        public void run() {  
        	getAllNotify();
        	// Hour and minute are not zero-padded, so stored keys must use the same form, for
        	// example "14_30" or "9_5".
        	String ckey = getKey();
        	if(mAllNotify.containsKey(ckey))
        	{
        		String notifystr = mAllNotify.get(ckey).toString();
        		// split drops trailing empty pieces, so "title_" yields one part and nothing is
        		// shown.
        		String[] parts = notifystr.split("_");
        		String _type="";
        		String _title="";
        		String _content="";
        		if(parts.length==2)//title_content，类型默认为at
        		{
        			_type="at";
        			_title=parts[0];
        			_content=parts[1];
        		}
        		else if(parts.length>2)   //type_title_content
        		{
        			_type = parts[0];
        			_title = parts[1];
        			_content = parts[2];
        		}
        		if(!TextUtils.isEmpty(_type) && !TextUtils.isEmpty(_title) && !TextUtils.isEmpty(_content))	
        		{
        			if("true".equals(mAllNotify.get("Enabled"))){
        				showNotification(_title, _content);
        			}
	        		// An "after" entry is removed whether or not it was shown, so it fires at most
	        		// once; other types stay and match the same minute again later.
	        		if(_type.equals("after"))
	        		{
	        			mEditor.remove(ckey);
	        			mEditor.commit(); 	
	        		}
        		}	        		
        	}
        }  
        private String getKey()
        {
        	
        	Time nowTime = new Time(); 
            nowTime.setToNow(); // 取得系统时间。
            return nowTime.hour+"_"+nowTime.minute;
        }
    }  
  
    @Override  
    public void onStart(Intent intent, int startId) {  
        new PollingThread().start();  
    }  
  
    /**
     * Falls back to the initial literal when the "app_name" string lookup throws.
     */
    private String getAppName()
    {
    	String res="\u5a13\u544a\u5799\u93ba\u3129\ufffd\ufffd";
    	try{
    		Context context = getApplicationContext();
	    	int reid= SupportClass.GetIdFromR(context, "string", "app_name");
	    	res= context.getString(reid);
    	}
    	catch (Exception ex){
    		Log.e(TAG, "!!! getAppName app_name not found");
    	}
    	return res;
    }
    
    private void initNotifiManager() {  
    	Context context = getApplicationContext();
    	mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);  
    	int iconId= SupportClass.GetIdFromR(context, "drawable", "app_icon");
    	 mNotification = new Notification();  
         mNotification.icon =  iconId;   
         mNotification.tickerText = getAppName();  
         
         int notifyId = SupportClass.GetIdFromR(context, "raw", "notify");
         // A sound is attached only when the raw "notify" resource lookup does not return -1.
         if(notifyId!=-1)
        	 mNotification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + notifyId);
         
         mNotification.flags = Notification.FLAG_AUTO_CANCEL; 
         
    }  
    
    private void showNotification(String title,String content) {  
    	mManager.createNotificationChannel(new NotificationChannel(TAG, mNotification.tickerText, NotificationManager.IMPORTANCE_DEFAULT));
    	PendingIntent open = PendingIntent.getActivity(this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
    	// The id comes from the truncated current time in milliseconds, so successive messages get
    	// separate notifications instead of replacing one another; tapping opens the app's launch
    	// activity.
    	mManager.notify((int) System.currentTimeMillis(), Notification.Builder.recoverBuilder(this, mNotification)
    			.setChannelId(TAG).setContentTitle(title).setContentText(content).setContentIntent(open).build());
    }  

}
