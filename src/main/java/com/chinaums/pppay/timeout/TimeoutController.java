/*
 * Arms a one-shot timer and reports through a Handler whether an AppSession callback arrived
 * first. start registers the session observer and schedules onTimeout. The observer's callback
 * marks the controller expired and sends 9011 if the user id or token is empty, 9010 otherwise. If
 * the timer fires with no callback seen it sends 9012, then calls clearObserver on the session and
 * drops the timer so start can arm it again.
 */
package com.chinaums.pppay.timeout;

import android.content.Context;
import android.os.Handler;

import com.chinaums.pppay.app.AppSession;
import com.chinaums.pppay.app.SessionObserver;
import com.chinaums.pppay.util.Common;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 超时控制器
 */
public final class TimeoutController {

	/**
	 * 上下文
	 */
	private Context context = null;
	
	/**
	 * 是否已收到回调
	 */
	volatile boolean expired;
	
	/**
	 * 超时的毫秒数
	 */
	private long timeoutMillis;
	
	Handler handler;
	
	private TimeoutController(Context context) {
		expired = false;
		this.context = context;
	}
	
	private TimeoutController(Context context,long timeout) {
	    this(context);
	    this.timeoutMillis = timeout;
	}
	
	public TimeoutController(Context context,Handler handler,long timeout) {
	    this(context, timeout);
	    this.handler = handler;
	}
	
	private SessionObserver callback = new SessionObserver(new AppSession.Listener() {            
            @Override
            public final synchronized void onCallback() {
                // Set on the callback's thread and read on the Timer thread in onTimeout, which is
                // why the field is volatile; once set it suppresses the 9012 message.
                expired = true;
                if (null != handler) {
                    if (Common.isNullOrEmpty(AppSession.getUserId())
                            || Common.isNullOrEmpty(AppSession.getUserToken())) {
                        handler.sendEmptyMessage(9011);
                    } else {
                        handler.sendEmptyMessage(9010);
                    }
                }
            }
        });
	
    /**
     * 定时器
     */
    Timer timer;
	
    public final void start() {
        AppSession.getInstance().addObserver(callback);
        long timeout = timeoutMillis;
        this.expired = false;
        // A pending timer is not rescheduled: a second start before expiry only re-adds the
        // observer and clears expired.
        if (null == timer) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    onTimeout();
                }
            }, timeout);
        }
        
    }

    /**
     * 定时器到期：未收到回调时发送 9012 消息，然后释放观察者和定时器
     */
    private void onTimeout() {
        if (!expired) {
            if (null != handler) {
                handler.sendEmptyMessage(9012);
            }
            expired = false;
        }
        // Nulling the timer after cancel lets the next start create and schedule a fresh one.
        if (null != timer) {
            AppSession.getInstance().clearObserver();
            timer.cancel();
            timer = null;
        }
    }
}
