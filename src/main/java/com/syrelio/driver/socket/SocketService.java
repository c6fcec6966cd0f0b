/*
 * Runs a foreground Android service that keeps a WebSocket session to the server, feeds it the
 * driver's position fixes and turns server pushes into app events, notifications and speech. AMap
 * location callbacks refresh the shared current point, bearing, speed, altitude and area code. A
 * Handler tick every 15 seconds then either sends a heartbeat when needed plus an "AUTO" position
 * upload, if the session is logged in, or reconnects. The inner SocketClient fetches the user's
 * token and uuid on open and logs in, then parses each incoming frame by type and hands push
 * opcodes to dealwithPushMessage. Other screens steer the service by posting SocketEvent on
 * EventBus, which sets bizStatus, orderUuid, the order upload extras and whether timed sending is
 * on.
 */
package com.syrelio.driver.socket;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.TypeUtils;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.entity.UploadOrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.order.dto.ShareOrderDetailDTO;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.shareorder.AjaxShareOrder;
import com.syrelio.driver.module.shareorder.ShareOrderEvent;
import com.syrelio.driver.module.shareorder.ShareOrderState;
import com.syrelio.driver.module.shareorder.UnionOrderPassenger;
import com.syrelio.driver.module.sign.SignState;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.socket.message.GetLocationOrderMessage;
import com.syrelio.driver.socket.message.GetLocationOrderResponseMessage;
import com.syrelio.driver.socket.message.HeartBeatMessage;
import com.syrelio.driver.socket.message.LoginMessage;
import com.syrelio.driver.socket.message.LoginResponseMessage;
import com.syrelio.driver.socket.message.PushMessage;
import com.syrelio.driver.socket.message.PushResponseMessage;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.UploadLocationResponseMessage;
import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.TipsUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Implements the AMap location listener itself, so onLocationChanged receives the fixes of the
 * location client that startLoacation takes from AMapManager.
 */
public class SocketService extends Service implements AMapLocationListener {
    /**
     * Static so startService can store it before the service instance exists; onStartCommand calls
     * it on every start command and never clears it, so it stays set until the next startService
     * with a listener.
     */
    private static ServiceReadyListener mListener;
    /**
     * Replaced by AppConfig.WS in onCreate; connect parses it again on each attempt, and a
     * malformed value only prints the URISyntaxException while the tick is still rescheduled.
     */
    private static String wsUrl = "";  //长连接连接地址
    public AMapLocationClient mLocationClient;
    @Inject
    UserRepository mUserRepository;
    protected TTSController mTtsManager;
    @Inject
    AMapManager mAMapManager;
    @Inject
    OrderRepository mOrderRepository;
    /**
     * Reset to zero by every successful fix and raised by every failed or null one; the logged-in
     * tick picks its notification text by it: 0, then 1 to 59, then 60 and above.
     */
    private int mLocationFailCount = 0;
    /**
     * Raised by every failed login response and every close, reset by a successful login; once it
     * reaches 60 the not-logged-in tick shows the offline text instead of the reconnecting text.
     */
    private int mSocketFailCount = 0;
    /**
     * Replaced wholesale by connect, which closes the old client first; disconnect and onDestroy
     * set it to null, so every caller checks for null before use.
     */
    private SocketClient mClient;
    /**
     * Driver uuid copied from user info in onOpen just before login; while it is null
     * uploadLocationByTiming builds no message, and disconnect clears it again.
     */
    private String clientUuid;
    private NotificationManager mManager;

    /**
     * Elevation, speed and bearing are copied from the latest successful fix and sent unchanged
     * with every upload until the next good fix replaces them.
     */
    private double elevation;
    private float speed;
    private float angle;

    /**
     * True means every timer tick uploads an "AUTO" position. Types 105 and 108 "SJXB" and push
     * 3100 turn it off; it comes back on via type 105 or the first upload response after a 108
     * "SJSB" TEST upload.
     */
    private boolean isTimingSend = true;
    /**
     * Administrative code of the latest good fix, sent as the area code of each upload.
     */
    private String areaCode;

    /**
     * Session token from user info, filled in onOpen; SocketEvent type 1 compares a fresh token
     * with it to decide whether the account changed and a reconnect is needed.
     */
    private String token;
    /**
     * Latest position; set by each good fix and overwritten by the order entity's current point on
     * SocketEvent 102 and 104. Uploads are skipped while it is null or has a zero latitude or
     * longitude.
     */
    private LatLng mCurrentPoint;
    /**
     * Point of the previous timed upload, kept only to compute the distance field; trigger uploads
     * neither read nor update it.
     */
    private LatLng mLastPoint;
    /**
     * Wall-clock time of the last good fix; its decimal string becomes the locationUuid, so
     * uploads sent without a new fix in between carry the same id.
     */
    private long mTimeStamp;
    /**
     * Car level copied from user info in onOpen and sent with every upload.
     */
    private int mCarLevelType;
    /**
     * Built on the thread that constructs the service, which is the main thread, so each tick runs
     * there alongside the MAIN-mode EventBus handler.
     */
    private Handler handler = new Handler();
    /**
     * One tick of the heartbeat and upload loop; connect schedules the first run and each run
     * re-posts itself.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {

            // Clears any other pending copy first: connect posts a run 5 s out while the previous
            // run has already posted one 15 s out, and whichever fires first drops the other here,
            // so only one copy keeps looping.
            handler.removeCallbacks(timeRunable);

            // isSocketLogin turns true only on a successful LOGIN_RESPONSE and is reset on open
            // and on close, so this branch means the server has accepted this client.
            if (mClient != null && mClient.isSocketLogin) {                            //已经登录的状态
                // Sends a heartbeat once the server has been silent for more than 15 s, and the
                // timed position when isTimingSend is on; it may also reconnect instead.
                mClient.upload();

                // Chooses the foreground text from the location failure count; for example three
                // failed fixes in a row give a count of 3 and show the relocating text, while 60
                // or more show the stopped-taking-orders text.
                if (mLocationFailCount == 0) {
                    if (isTimingSend) {
                        setNotification("听单中，订单马上就来");
                    } else {
                        setNotification("您已收车，点击出车开始听单");
                    }
                } else if (mLocationFailCount < 60) {
                    setNotification("定位失败，正在重新定位......");
                } else {
                    setNotification("多次定位失败，已停止接单，请检测定位服务。");
                }

            } else {                                                            //未登录的状态
                // Not logged in: every tick opens a brand new client, which also covers a failed
                // login or a lost user-info fetch, until a login succeeds.
                connect();

                if (mSocketFailCount < 60) {
                    setNotification("连接失败，正在重连......");
                } else {
                    setNotification("服务器多次连接失败，已经离线，请检查网络");
                }

            }

            // Re-arms the loop; it stops only through removeTimer in connect (which re-posts it),
            // disconnect or onDestroy.
            handler.postDelayed(timeRunable, 15 * 1000);
        }
    };
    /**
     * Current order id sent with each timed upload; set by SocketEvent 106 and pushes 2001 and
     * 2005, cleared by pushes 2002 without a driver, 2004 and 3004.
     */
    private String orderUuid = null;
    /**
     * Copy of clientUuid taken at the moment each upload message is built.
     */
    private String driverUuid = null;


    /*
        * 订单状态 bizStatus
        * 1 订单已分配
        * 3 司机空闲
        */
    public int bizStatus = 3;
    /**
     * Order upload extras set by SocketEvent 102 or 104 and cleared by 103; while present, each
     * timed upload adds its passenger uuid, mileage, upload time and accuracy.
     */
    private UploadOrderEntity mUpload;

    /**
     * Stores the listener statically before starting, so onStartCommand of this start and of every
     * later one notifies it.
     */
    public static void startService(Context context, ServiceReadyListener listener) {
        mListener = listener;
        startService(context);
    }

    /**
     * Starts the service with an explicit intent for this class; if it is already running, Android
     * only delivers another onStartCommand to the same instance.
     */
    public static void startService(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        context.startService(intent);
    }

    /**
     * Stopping the service runs onDestroy, which closes the socket, ends location and stops the
     * tick.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class));
    }


    @Override
    public void onCreate() {
        super.onCreate();


        // Must be in place before any connect; connect only runs later, from a SocketEvent or from
        // the tick that connect itself starts.
        wsUrl = AppConfig.WS;

        // Registers for SocketEvent commands; unregistered in onDestroy so a stopped service
        // receives none.
        EventBus.getDefault().register(this);

        // Injection has to come before startLoacation and the isLogin check, which both use
        // injected repositories.
        Application.getAppComponent().inject(this);
        // Only attaches this service as the listener; this method does not start locating.
        startLoacation();

        // For a logged-in user the service goes to the foreground at once; otherwise the first
        // setNotification call from an event or tick does it.
        if (mUserRepository.isLogin()) {
            setNotification("欢迎回来，正在连接服务器......");
        }

        // Speech engine used by push handling to read out order and message texts.
        mTtsManager = TTSController.getInstance(this);
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Notifies the listener on every start command, including repeated starts of a running
        // service.
        if (mListener != null) {
            mListener.onReady();
        }
        // Returns the default restart mode of Service for this start.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Rebuilds the status notification and re-posts it through startForeground under the fixed id
     * 10000, so each call replaces the previous text instead of adding another entry; tapping
     * opens MainActivity.
     */
    private void setNotification(String text) {
        Intent nfIntent = new Intent(this, MainActivity.class);

        PendingIntent pi = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pi)
                .build();

        startForeground(10000, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Closes the socket so no more frames are handled, then drops the reference.
        if (mClient != null) mClient.close();
        mClient = null;                                              //把实例销毁了
        // Ends the shared location client so no further fixes reach this listener.
        mAMapManager.finishLocation();
        stopForeground(true);
        // Removes the pending tick; otherwise it could still run and call connect after the
        // service is gone.
        removeTimer();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started and stopped.
        return null;
    }


    /**
     * Command entry point for other screens: type selects the action and obj1 to obj3 carry
     * arguments, whose casts require the poster to supply the matching types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent socketEvent) {
        switch (socketEvent.type) {
            case 1:

                // Type 1 connects when there is no open client; with an open one it refetches user
                // info and reconnects only if the token differs from the one used at the last
                // login.
                if (mClient == null || !mClient.isOpen()) {
                    connect();
                } else {
                    mUserRepository.getUserInfo().compose(RxUtil.applySchedulers())
                            .subscribe(userInfoEntity -> {
                                if (!userInfoEntity.token.equals(token)) {
                                    connect();
                                }
                            }, throwable -> KLog.e(throwable));
                }
                break;
            case 2:
                // Type 2 stops the tick, closes the socket, clears token and uuid, and drops the
                // foreground notification.
                disconnect();
                stopForeground(true);
                break;
            // Type 101 asks the server for the last uploaded mileage of an order; the answer
            // arrives as GET_LOCATION_ORDER_RESPONSE and is posted as OrderEvent 4.
            case 101:
                //查询最近一次上传的专车公里信息
                if (socketEvent.obj1 != null && mClient != null) {
                    mClient.sendGetLocationOrder((String) socketEvent.obj1);
                }
                break;
            // Type 102 stores the order extras and takes its point as the current position until
            // the next good fix overwrites it.
            case 102:
                //从订单详情里进入，为上传最后一个位置时所用
                if (socketEvent.obj1 != null) {
                    mUpload = (UploadOrderEntity) socketEvent.obj1;

                    mCurrentPoint = mUpload.currentPoint;
                }
                break;
            case 103:
                //从订单详情里退出
                mUpload = null;
                break;
            // Type 104 does the same as 102 and then sends one timed-format upload at once;
            // nothing goes out when uploadLocationByTiming returns null.
            case 104:
                //从订单详情里进入，为上传最后一个位置时所用
                if (socketEvent.obj1 != null) {
                    mUpload = (UploadOrderEntity) socketEvent.obj1;

                    mCurrentPoint = mUpload.currentPoint;
                    if (mClient != null) {
                        UploadLocationMessage message = uploadLocationByTiming();
                        mClient.sendLocationMessage(message);
                    }
                }
                break;
            // Type 105 switches timed sending on or off from a Boolean in obj1 and updates the
            // notification text; it connects only when no client exists, leaving a closed client
            // to the next tick.
            case 105:
                if (mClient == null) {
                    connect();
                }
                isTimingSend = (boolean) socketEvent.obj1;
                if (isTimingSend) {
                    setNotification("听单中，订单马上就来");
                } else {
                    setNotification("您已收车，点击出车开始听单");
                }
                break;
            // Type 106 sets the order status and order id that later timed uploads carry.
            case 106:
                bizStatus = (int) socketEvent.obj1;
                orderUuid = (String) socketEvent.obj2;
                break;
            // Type 108 sends one upload with the given status and position type: "SJSB" re-logs in
            // and sends as "TEST", "SJXB" stops timed sending without any upload, any other type
            // is sent as given.
            case 108:

                if (mClient == null) {
                    connect();
                }
                int bizStatusNew = (int) socketEvent.obj1;
                String positionType = (String) socketEvent.obj2;
                // This local order id shadows the field, so the trigger upload carries the event's
                // order while the field used by timed uploads stays unchanged.
                String orderUuid = (String) socketEvent.obj3;
                // Re-login; the position then goes out as "TEST".
                if ("SJSB".equals(positionType)) {
                    //开启接单后,重新登录并等待位置上传反馈
                    if (mClient != null && mClient.isOpen()) mClient.sendLoginMessage();
                    positionType = "TEST";
                }

                // "SJXB" leaves before the upload check, so going off duty never sends a position.
                if ("SJXB".equals(positionType)) {
                    isTimingSend = false;
                    setNotification("您已收车，点击出车开始听单");
                    break;
                }
                // Sends only with an open client and a non-zero current point; when this fails
                // nothing goes out and for "TEST" uploadSuccess is not armed.
                if (mClient != null && mClient.isOpen() && mCurrentPoint != null && mCurrentPoint.latitude != 0 && mCurrentPoint.longitude != 0) {
                    UploadLocationMessage message = uploadLocationByTrigger(bizStatusNew, positionType, orderUuid);
                    // Armed only when the TEST upload goes out, before it goes, so its response
                    // turns timed sending back on; without a fix, type 105 from the on-duty reply
                    // does that.
                    if ("TEST".equals(positionType)) mClient.uploadSuccess = true;
                    mClient.sendLocationMessage(message);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Always closes the existing client so only one socket stays live, then starts a fresh
     * asynchronous connection; login follows in onOpen once user info arrives.
     */
    private void connect() {
        try {
            URI uri = new URI(wsUrl);
            if (mClient != null) mClient.close();
            mClient = new SocketClient(uri);                        //初始化socket
            mClient.connect();                                        //长连接连接
            KLog.i("长链接开始链接");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Restarts the tick 5 s out whether or not the URI parsed, so a failed attempt is retried
        // by the next tick.
        removeTimer();
        handler.postDelayed(timeRunable, 5 * 1000);                //5秒后运行心跳线程
    }

    /**
     * Stops the tick first so it cannot reconnect; clearing token and clientUuid makes timed
     * uploads build nothing until a new onOpen fills them again.
     */
    private void disconnect() {
        removeTimer();
        if (mClient != null && mClient.isOpen()) {
            mClient.close();
        }
        mClient = null;
        token = null;
        clientUuid = null;
    }


    /**
     * Removes every pending post of the tick from the handler.
     */
    private void removeTimer() {
        if (timeRunable != null) handler.removeCallbacks(timeRunable);
    }

    /**
     * Reports an error to the server through the user repository; the reply and any failure are
     * only logged.
     */
    private void uploadErrorMsg(String errorType, String errorMsg) {
        mUserRepository.uploadErrorMsg(errorType, errorMsg)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> KLog.e(s), throwable -> KLog.e(throwable));
    }

    /**
     * Takes the shared client from AMapManager and registers this service as its listener.
     */
    public void startLoacation() {
        mLocationClient = mAMapManager.getLocationClient();
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mLocationFailCount = 0;

                EventBus.getDefault().post(new NetworkEvent(3));

                EventBus.getDefault().post(new MapEvent(205, aMapLocation));

                // The fix time becomes the locationUuid of later uploads.
                mTimeStamp = System.currentTimeMillis();
                mCurrentPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mUserRepository.saveLatLng(mCurrentPoint);
                mUserRepository.saveProvince(aMapLocation.getProvince());
                // Drops one trailing "市" before saving the city, so a name ending in it is stored
                // without it; a null city is saved as null.
                String city = aMapLocation.getCity();
                if (city != null && city.endsWith("市"))
                    city = city.substring(0, city.length() - 1);
                mUserRepository.saveCity(city);

                angle = aMapLocation.getBearing();
                elevation = aMapLocation.getAltitude();
                speed = aMapLocation.getSpeed();
                areaCode = aMapLocation.getAdCode();
                // Kept in SignState so sendLoginMessage can send the latest coordinates with the
                // sign-in refresh.
                SignState.lat = aMapLocation.getLatitude();
                SignState.lng = aMapLocation.getLongitude();
            } else {
                mLocationFailCount++;
                EventBus.getDefault().post(new NetworkEvent(4));
                KLog.e("定位失败，错误码：" + aMapLocation.getErrorCode());
            }
        } else {
            mLocationFailCount++;
            EventBus.getDefault().post(new NetworkEvent(4));
            KLog.e("定位失败");
        }
    }

    /**
     * Builds the periodic "AUTO" upload, or returns null when no clientUuid or no usable point
     * exists yet; callers pass the result to sendLocationMessage, which ignores null.
     */
    public UploadLocationMessage uploadLocationByTiming() {

        UploadLocationMessage message = null;
        if (clientUuid != null && mCurrentPoint != null && mCurrentPoint.latitude != 0 && mCurrentPoint.longitude != 0) {

            driverUuid = clientUuid;
            String locationUuid = mTimeStamp + "";

            //计算两次上传位置之间的距离(单位：千米)
            LatLng lastPoint = mLastPoint;
            LatLng currentPoint = mCurrentPoint;

            double distance = 0;
            // The line distance comes in metres and is divided by 1000 to give kilometres; for
            // example points 250 m apart give 0.25, and the first upload with no previous point
            // gives 0.
            if (lastPoint != null)
                distance = AMapUtils.calculateLineDistance(currentPoint, lastPoint) / 1000;

            // Advances the previous point on every built message, including the one sent for
            // SocketEvent 104, so the next distance is measured from here.
            mLastPoint = mCurrentPoint;

            double lat = currentPoint.latitude;
            double lng = currentPoint.longitude;


            // Fills the fields from the shared state of the last fix, with the current bizStatus
            // and the position type "AUTO".
            message = new UploadLocationMessage(locationUuid, driverUuid, mUserRepository.getDriverType(), distance, lat, lng, angle, speed,
                    elevation, areaCode, bizStatus, "AUTO");
            // Order extras are added only while an order screen has supplied them through
            // SocketEvent 102 or 104.
            if (mUpload != null) {

                message.setPassengerUuid(mUpload.passengerUuid);
                message.setMileage(mUpload.mileage);
                message.setUploadTime(mUpload.uploadTime);
                message.setAccuracy(mUpload.accuracy);

            }
            // The field orderUuid may be null here when no order is active.
            message.setClientUuid(clientUuid);
            message.setOrderUuid(orderUuid);
            message.setCarLevelType(mCarLevelType);
        }

        return message;
    }

    /**
     * Builds a one-off upload for SocketEvent 108; the caller has checked that mCurrentPoint is
     * non-null and non-zero. Distance is fixed at 0, the previous point is untouched, and status,
     * type and order id come from the parameters that shadow the fields.
     */
    private UploadLocationMessage uploadLocationByTrigger(int bizStatus, String positionType, String orderUuid) {
        String locationUuid = mTimeStamp + "";
        driverUuid = clientUuid;
        UploadLocationMessage message = new UploadLocationMessage();
        message.setDriverUuid(driverUuid);
        message.setDriverType(mUserRepository.getDriverType());
        message.setLat(mCurrentPoint.latitude);
        message.setLng(mCurrentPoint.longitude);
        message.setDistance(0.0);
        message.setAngle(angle);
        message.setSpeed(speed);
        message.setElevation(elevation);
        message.setAreaCode(areaCode);
        message.setBizStatus(bizStatus);
        message.setPositionType(positionType);
        message.setOrderUuid(orderUuid);
        message.setClientUuid(clientUuid);
        message.setLocationUuid(locationUuid);
        message.setCarLevelType(mCarLevelType);
        return message;
    }

    /**
     * Callback that startService(Context, ServiceReadyListener) uses to signal each start command.
     */
    public interface ServiceReadyListener {
        void onReady();
    }


    /**
     * Inner client that reads and writes the outer service's fields; a new instance is made on
     * every connect, so its counters and flags start fresh each time.
     */
    class SocketClient extends WebSocketClient {


        /**
         * Equal to the tick period, so a heartbeat goes out on any tick that follows more than 15
         * s without an incoming frame.
         */
        private static final int INTERVAL = 15 * 1000;
        /**
         * Time of the last incoming frame; it starts at 0, so the first tick after a login sees a
         * huge gap and sends a heartbeat.
         */
        private long receiveStamp;
        /**
         * Heartbeats sent since the last incoming frame; any frame resets it to 0.
         */
        private int heartBeatCount;
        private boolean isSocketLogin = false;
        private boolean uploadSuccess = false;

        private SocketClient(URI serverURI) {
            super(serverURI);
        }


        /*
        * 定时上传心跳和司机位置
        * */
        private void upload() {
            //判断到接受服务器信息的时间,如果超过15秒,就上传心跳
            if (getElapsedTime() > INTERVAL) {

                //上传心跳前次数已经超过3次，但还是没有回应，那就重新连接
                if (heartBeatCount >= 3) {
                    // Opening a new client closes this one; returning avoids sending through the
                    // socket being replaced.
                    SocketService.this.connect();
                    return;
                }

                //记录提交心跳的次数（如果没有收到服务器信息就加1）
                heartBeatCount += 1;
                sendHeartBeatMessage();
            }

            //发送当前位置，判断如果为定时发送且登录的状态，就发送定时到达位置
            if (isTimingSend) {
                // A null message (no uuid or no usable point) is dropped by sendLocationMessage.
                UploadLocationMessage message = uploadLocationByTiming();
                sendLocationMessage(message);
            }
        }

        //获取距离上次收到服务器信息时间差
        private long getElapsedTime() {
            // Gap in milliseconds between now and the last incoming frame.
            return System.currentTimeMillis() - receiveStamp;
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            KLog.i("长链接已启动");
            // The new connection is not logged in until the server answers; meanwhile each tick
            // treats it as unconnected.
            isSocketLogin = false;
            // Fetches user info before every login so token, uuid and car level are current; if
            // the fetch fails only a log is written, and the next tick reconnects.
            mUserRepository.getUserInfo().compose(RxUtil.applySchedulers())
                    .subscribe(userInfoEntity -> {

                        token = userInfoEntity.token;
                        clientUuid = userInfoEntity.uuid;
                        mCarLevelType = userInfoEntity.carLevelType;
                        sendLoginMessage();

                    }, throwable -> KLog.e(throwable));

        }

        @Override
        public void onMessage(String message) {

            // Any frame, even one that fails to parse below, refreshes the receive time and clears
            // the heartbeat count.
            receiveStamp = System.currentTimeMillis();
            heartBeatCount = 0;
            if (!TextUtils.isEmpty(message)) {
                try {
                    // Parses once into the base Message only to read the type, then again into the
                    // concrete class of that type.
                    Message msg = JSON.parseObject(message, Message.class);
                    String pushUuid = null;
                    switch (msg.getType()) {
                        case LOGIN_RESPONSE:

                            KLog.i("收到，登录反馈报文" + "\n" + message);

                            LoginResponseMessage loginMessage = JSON.parseObject(message, LoginResponseMessage.class);
                            // A rejected login counts like a failed connection and posts
                            // NetworkEvent 6, while success resets the failure count and posts
                            // NetworkEvent 5.
                            isSocketLogin = loginMessage.getSuccess();
                            if (isSocketLogin) {
                                mSocketFailCount = 0;
                                EventBus.getDefault().post(new NetworkEvent(5));
                            } else {
                                mSocketFailCount++;
                                EventBus.getDefault().post(new NetworkEvent(6));
                            }
                            break;
                        case PUSH:
                            PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);
                            // An acknowledgement goes out only for a non-empty pushUuid; a push
                            // that fails to parse yields "" and is not acknowledged.
                            pushUuid = dealwithPushMessage(pushMessage);
                            if (!TextUtils.isEmpty(pushUuid))
                                sendPushResponseMessage(pushUuid);
                            break;
                        case UPLOAD_LOCATION_RESPONSE:

                            // Set only by the TEST upload of type 108 "SJSB": the first upload
                            // response after it turns timed sending back on.
                            if (uploadSuccess) {
                                // NetworkEvent 7 tells the app that the test upload after going on
                                // duty got its answer.
                                EventBus.getDefault().post(new NetworkEvent(7));
                                uploadSuccess = false;
                                isTimingSend = true;
                                setNotification("听单中，订单马上就来");
                            }

                            KLog.i("收到，上传位置反馈报文" + "\n" + message);
                            UploadLocationResponseMessage uploadLocationResponseMessage = JSON.parseObject(message, UploadLocationResponseMessage.class);
                            // Only responses that carry an order id produce OrderEvent 5; the fare
                            // passes through TypeUtils.getValue before Double.valueOf, and a parse
                            // failure ends in the catch below.
                            if (!TextUtils.isEmpty(uploadLocationResponseMessage.getOrderUuid())) {
                                EventBus.getDefault().post(new OrderEvent(5, uploadLocationResponseMessage.getOrderUuid(), Double.valueOf(TypeUtils.getValue(uploadLocationResponseMessage.getTotalFare()))));
                            }
                            break;
                        case HEART_BEAT:

                            // Heartbeat replies need no handling beyond the receive-time refresh
                            // above.
                            KLog.i("收到，心跳反馈报文");

                            break;
                        case GET_LOCATION_ORDER_RESPONSE:

                            KLog.i("收到，最近一次专车里程信息的反馈报文" + "\n" + message);

                            GetLocationOrderResponseMessage responseMessage = JSON.parseObject(message, GetLocationOrderResponseMessage.class);

                            EventBus.getDefault().post(new OrderEvent(4, responseMessage));

                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    uploadErrorMsg(e.toString(), e.getMessage());
                    KLog.i("解析数据出现异常");
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {

            KLog.i("长链接关闭");
            // The tick sees the lost login and reconnects; this handler itself does not reconnect,
            // it only counts the failure and posts NetworkEvent 6.
            isSocketLogin = false;
            mSocketFailCount++;
            EventBus.getDefault().post(new NetworkEvent(6));
            uploadErrorMsg(code + "", reason);
        }

        @Override
        public void onError(Exception ex) {

            KLog.i("长链接出现异常");
            // Errors are only reported and logged; reconnecting is left to the tick and the
            // heartbeat check.
            uploadErrorMsg(ex.toString(), ex.getMessage());
        }


        /**
         * Sends the login with the token and uuid from the last onOpen, and also asks SignState
         * and ShareOrderState to refresh sign-in and share-order state from the server.
         */
        private void sendLoginMessage() {
            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.DRIVER);
            loginMessage.setToken(token);
            loginMessage.setClientUuid(clientUuid);

            //SignState向服务器更新签到信息
            SignState.uuid = clientUuid;
            SignState.getSignInfo(SignState.lat, SignState.lng, 1000);

            //ShareOrderState向服务器更新拼车司机状态
            ShareOrderState.getDriverUnionOrderGoing(1000);

            String json = JSON.toJSONString(loginMessage);//将模型转换成json
            send(json);
            KLog.i("发送，登录报文");
        }

        private void sendHeartBeatMessage() {

            // The heartbeat carries the driver uuid both in its constructor and as the client
            // uuid.
            HeartBeatMessage heartBeatMessage = new HeartBeatMessage(clientUuid);
            heartBeatMessage.setClientUuid(clientUuid);
            String json = JSON.toJSONString(heartBeatMessage);//将模型转换成json

            send(json);
            KLog.i("发送，心跳报文" + "\n" + json);
        }

        private void sendPushResponseMessage(String pushUuid) {
            // Acknowledges the push as handled, with an empty message plus the client uuid and
            // token.
            PushResponseMessage pushResponseMessage = new PushResponseMessage(pushUuid, true, "");
            pushResponseMessage.setClientUuid(clientUuid);
            pushResponseMessage.setToken(token);
            String json = JSON.toJSONString(pushResponseMessage);//将模型转换成json

            send(json);
            KLog.i("发送，推送反馈报文" + "\n" + pushUuid);
        }

        private void sendLocationMessage(UploadLocationMessage message) {

            // Null-safe so callers can pass the possibly null result of uploadLocationByTiming
            // directly.
            if (message == null) return;
            String json = JSON.toJSONString(message);//将模型转换成json
            send(json);
            KLog.i("发送，推送位置报文" + "\n" + json);
        }

        private void sendGetLocationOrder(String orderUuid) {
            // An empty order id sends nothing.
            if (TextUtils.isEmpty(orderUuid)) return;
            GetLocationOrderMessage message = new GetLocationOrderMessage(orderUuid);
            message.setClientUuid(clientUuid);
            String json = JSON.toJSONString(message);
            send(json);
            KLog.i("发送，获取最近一次上传的专车信息" + "\n" + json);
        }

        /**
         * Parses the push content, a JSON string inside the frame, and acts by opcode; it returns
         * the pushUuid for the acknowledgement even for a null or unknown opcode, and "" after any
         * exception.
         */
        private String dealwithPushMessage(PushMessage pushMessage) {
            String content = pushMessage.getContent();
            SocketPushContent push;
            try {
                push = JSON.parseObject(content, SocketPushContent.class);
                // Prefers the main order id; for example data with an empty mainOrderUuid and an
                // orderUuid of "A" gives "A".
                if (push.data != null)
                    push.orderUuid = TextUtils.isEmpty(push.data.mainOrderUuid) ? push.data.orderUuid : push.data.mainOrderUuid;

                if (push.opCode == null) return push.pushUuid;
                switch (push.opCode) {
                    // Grab-able order: posted to the app and spoken each time; a lock-screen
                    // notification is added only while the screen is locked and timed sending is
                    // on.
                    case 2000:                    //可抢单订单推送

                        KLog.i("可抢订单推送");

                        EventBus.getDefault().post(new OrderEvent(2000, push));

                        if (ScreenUtil.isLockScreenOn(getApplicationContext())
                                && isTimingSend) {

                            // The ignore list is loaded from the order repository, and the popup
                            // notification is built in the completion callback of that stream.
                            mOrderRepository.ignoreList().
                                    filter(strings -> {
                                        for (String s : strings) {
                                            if (s.equals(push.orderUuid)) return null;
                                        }
                                        return true;

                                    })
                                    .compose(RxUtil.applySchedulers())
                                    .subscribe(strings -> KLog.e(strings)
                                            , throwable -> KLog.e(throwable), () -> {

                                        KLog.e("锁屏可抢订单");
                                        Intent orderPopupIntent = new Intent(SocketService.this, OrderPopupActivity.class);
                                        orderPopupIntent.putExtra("ORDER_UUID", push.orderUuid);
                                        orderPopupIntent.putExtra("ASSIGN", false);
                                        // The fixed request code and notification id 2000 make a
                                        // newer grab push replace the earlier notification, and
                                        // FLAG_UPDATE_CURRENT refreshes its order id extra.
                                        PendingIntent intent = PendingIntent.getActivity(SocketService.this, 2000, orderPopupIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                        Notification notification = new Notification.Builder(getApplicationContext())
                                                .setContentTitle(push.data.report)
                                                .setContentText("点击查看订单信息")
                                                .setContentIntent(intent)
                                                .setAutoCancel(true)
                                                .setSmallIcon(R.mipmap.ic_launcher)
                                                .build();

                                        mManager.notify(2000, notification);
                                        ScreenUtil.acquireScreen(getApplicationContext());
                                    });
                        }
                        mTtsManager.startSpeaking(push.data.report);

                        TipsUtils.startTips(getApplicationContext());
                        break;
                    // Assigned order: orderUuid and bizStatus are set before the event so later
                    // timed uploads report the order; unlike 2005 the notification is posted even
                    // when the screen is unlocked.
                    case 2001:                 //订单分配推送

                        KLog.i("订单派送");

                        orderUuid = push.orderUuid;
                        bizStatus = 1;


                        EventBus.getDefault().post(new OrderEvent(2001, push));


                        if (ScreenUtil.isLockScreenOn(getApplicationContext())) {
                            ScreenUtil.acquireScreen(getApplicationContext());
                        }

                        KLog.e("锁屏订单派送");

                        TipsUtils.startTips(getApplicationContext());

                        Intent assignOrderIntent = new Intent(SocketService.this, OrderDetailActivity.class);
                        assignOrderIntent.putExtra("ORDER_UUID", push.orderUuid);
                        assignOrderIntent.putExtra("ASSIGN", true);
                        PendingIntent assignOrderPendingIntent = PendingIntent.getActivity(SocketService.this, 2001, assignOrderIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        Notification assignOrderNotification = new Notification.Builder(getApplicationContext())
                                .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                .setContentText("点击查看订单信息")
                                .setContentIntent(assignOrderPendingIntent)
                                .setAutoCancel(true)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .build();

                        mManager.notify(2001, assignOrderNotification);

                        mTtsManager.startSpeaking(push.data.report);
                        break;
                    // Order taken by someone else: the app is told and the alert tips stop.
                    case 1013:                  //订单已经被抢

                        KLog.i("订单已经被抢");


                        EventBus.getDefault().post(new OrderEvent(1013, push));

                        TipsUtils.stopTips(getApplicationContext());
                        break;
                    // Cancelled order: the order state resets only when the data has no hasDriver
                    // value, otherwise the current order stays.
                    case 2002:        //主动取消订单

                        KLog.i("乘客取消订单");

                        if (push.data.hasDriver == null) {
                            orderUuid = null;
                            bizStatus = 3;
                        }

                        EventBus.getDefault().post(new OrderEvent(2002, push));


                        TipsUtils.stopTips(getApplicationContext());

                        break;
                    // Paid order: the notification and speech appear only when the screen is
                    // locked or the app is in the background.
                    case 2003:                                //用户支付订单
                        KLog.i("用户已支付");

                        EventBus.getDefault().post(new OrderEvent(2003, push));

                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, MyWalletActivity.class);

                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification notification = new Notification.Builder(getApplicationContext())
                                    .setContentTitle(push.data.content)
                                    .setContentText("点击查看")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            Random random = new Random();
                            // A random id from 0 to 99 lets several payment notices stack, though
                            // two equal draws replace each other.
                            mManager.notify(random.nextInt(100), notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            mTtsManager.startSpeaking(push.data.report);
                        }

                        break;
                    // Order reassigned away: the driver returns to idle status before the app is
                    // told.
                    case 2004:     //订单被改派

                        KLog.i("订单被改派");

                        orderUuid = null;
                        bizStatus = 3;

                        EventBus.getDefault().post(new OrderEvent(2004, push));


                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent orderDetailIntent = new Intent(SocketService.this, OrderDetailActivity.class);
                            orderDetailIntent.putExtra("ORDER_UUID", push.orderUuid);

                            PendingIntent intent = PendingIntent.getActivity(SocketService.this, 2004, orderDetailIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification notification = new Notification.Builder(getApplicationContext())
                                    .setContentTitle("您有一个订单已被改派给其他司机")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(intent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();

                            mManager.notify(2004, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());

                            mTtsManager.startSpeaking(push.data.report);
                        }
                        TipsUtils.stopTips(getApplicationContext());
                        break;
                    // Reassigned order received: status and order id are set like an assignment,
                    // but the popup notification appears only on a locked screen.
                    case 2005: //收到改派订单

                        KLog.i("收到改派订单");

                        orderUuid = push.orderUuid;
                        bizStatus = 1;

                        EventBus.getDefault().post(new OrderEvent(2005, push));

                        if (ScreenUtil.isLockScreenOn(getApplicationContext())) {

                            KLog.e("锁屏订单派送");


                            Intent assignOrderIntent1 = new Intent(SocketService.this, OrderPopupActivity.class);
                            assignOrderIntent1.putExtra("ORDER_UUID", push.orderUuid);
                            assignOrderIntent1.putExtra("ASSIGN", true);
                            PendingIntent intent1 = PendingIntent.getActivity(SocketService.this, 2005, assignOrderIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification notification = new Notification.Builder(getApplicationContext())
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(intent1)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();

                            mManager.notify(2005, notification);
                        }

                        break;
                    // Trip request: only forwarded to the app.
                    case 2006:                //乘客申请行程

                        KLog.i("乘客申请行程");

                        EventBus.getDefault().post(new OrderEvent(2006, push));


                        break;
                    case 2007:                 //订单匹配成功

                        KLog.i("订单匹配成功");

                        // The total fare is parsed with Double.valueOf; a malformed value lands in
                        // the catch below.
                        EventBus.getDefault().post(new OrderEvent(2007, Double.valueOf(push.data.totalFare)));
                        break;
                    case 3006:                    //后台匹配超时

                        // Matching timed out on the server: only forwarded to the app.
                        KLog.i("后台匹配超时");

                        EventBus.getDefault().post(new OrderEvent(3006, push));


                        break;
                    case 3007:                   //后台改价
                        KLog.i("修改金额");
                        // Price changed on the server; forwarded as a number like 2007.
                        EventBus.getDefault().post(new OrderEvent(3007, Double.valueOf(push.data.totalFare)));
                        break;
                    case 3004:
                        // Order closed by the server: the driver returns to idle status before the
                        // app is told.
                        KLog.i("后台关闭订单");
                        orderUuid = null;
                        bizStatus = 3;

                        EventBus.getDefault().post(new OrderEvent(3004, push));

                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent orderDetailIntent = new Intent(SocketService.this, OrderDetailActivity.class);
                            orderDetailIntent.putExtra("ORDER_UUID", push.orderUuid);

                            PendingIntent intent = PendingIntent.getActivity(SocketService.this, 3004, orderDetailIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification notification = new Notification.Builder(getApplicationContext())
                                    .setContentTitle("您有一个订单已被管理员关闭")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(intent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();

                            mManager.notify(3004, notification);

                            mTtsManager.startSpeaking(push.data.report);
                        }

                        TipsUtils.stopTips(getApplicationContext());
                        break;
                    case 6001://系统消息推送

                        KLog.i("系统消息推送");

                        // System message: always forwarded; the notification and speech appear
                        // only on a locked screen or in the background.
                        EventBus.getDefault().post(new MsgEvent(6001, push.data));

                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            MessageVO messageVO = new MessageVO();
                            messageVO.title = push.data.title;
                            messageVO.content = push.data.content;
                            messageVO.linkUrl = push.data.linkUrl;
                            messageVO.sendType = push.data.msgSendType;
                            messageVO.status = 1;

                            Random random = new Random();
                            Intent intent = new Intent(SocketService.this, MessageDetailsActivity.class);
                            intent.putExtra("MESSAGE_DETAILS", messageVO);
                            // The request code and the notification id are two separate random
                            // draws from 0 to 99.
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, random.nextInt(100), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new Notification.Builder(getApplicationContext())
                                    .setContentTitle(push.data.msgSendType == 1 ? push.data.content : push.data.title)
                                    .setContentText("点击查看详情")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(random.nextInt(100), notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            if (push.data.msgSendType == 1) {
                                mTtsManager.startSpeaking(push.data.content);
                            } else {
                                mTtsManager.startSpeaking(push.data.title);
                            }
                        }


                        break;
                    case 3100:

                        // Turns timed sending off; heartbeats continue, and the next tick switches
                        // the notification to the off-duty text.
                        isTimingSend = false;
                        EventBus.getDefault().post(new UserEvent(4, push.data));
                        break;

                    //拼车推送订单
                    case 7001:

                        KLog.e("---------收到拼车订单推送\n");
                        KLog.e("---------content:" + content);

                        // The whole content is parsed again as a share order to reach its typed
                        // order data.
                        AjaxShareOrder ajaxShareOrder = JSON.parseObject(content, AjaxShareOrder.class);

                        KLog.e("-----------set unionOrderDto------\n");

                        // Stores the share order in static state; bizStatus and the share-order
                        // flag are set only when data is present.
                        ShareOrderState.unionOrderDto = ajaxShareOrder.getData();
                        if (ShareOrderState.unionOrderDto != null) {
                            bizStatus = 1;
                            ShareOrderState.isShareOrdering = true;

                            List<ShareOrderDetailDTO> orderlist = ShareOrderState.unionOrderDto.getOrderList();
                            KLog.e("------orderlist,size:" + (orderlist == null ? 0 : orderlist.size()) + ",orderlist json:" + JSON.toJSONString(orderlist));
                            // Locks the shared passenger list while it is cleared and rebuilt, so
                            // it always mirrors the latest push; each passenger gets an empty head
                            // image.
                            synchronized (ShareOrderState.listPassengers) {
                                ShareOrderState.listPassengers.clear();
                                if (orderlist != null) {
                                    for (int i = 0; i < orderlist.size(); i++) {
                                        UnionOrderPassenger passenger = new UnionOrderPassenger();;
                                        ShareOrderDetailDTO passengerOrder = orderlist.get(i);
                                        passenger.setPassengerStatus(passengerOrder.getOrderState());
                                        passenger.setHeadViewImg("");
                                        passenger.setPassenerOrderUuid(passengerOrder.getUuid());
                                        passenger.setPassengerDest(passengerOrder.getDestPosName());
                                        passenger.setPassenerUuid(passengerOrder.getPassengerUuid());
                                        passenger.setPassengerMobile(passengerOrder.getPassengerMobile());
                                        passenger.setPassengerNumber(passengerOrder.getAdultNumber());
                                        ShareOrderState.listPassengers.add(passenger);
                                    }
                                }
                            }

                            KLog.e("---------content:" + ShareOrderState.unionOrderDto.toMap());

                            // Wakes a locked screen before the alert tips, notification and
                            // speech.
                            if (ScreenUtil.isLockScreenOn(getApplicationContext())) {
                                ScreenUtil.acquireScreen(getApplicationContext());
                            }

                            TipsUtils.startTips(getApplicationContext());

                            Intent assignOrderIntent7 = new Intent(SocketService.this, OrderDetailActivity.class);
                            assignOrderIntent7.putExtra("ORDER_UUID", push.orderUuid);
                            assignOrderIntent7.putExtra("ASSIGN", true);
                            // The fixed code and id 7001 make a newer share-order notification
                            // replace the older one.
                            PendingIntent assignOrderPendingIntent7 = PendingIntent.getActivity(SocketService.this, 7001, assignOrderIntent7, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification assignOrderNotification7 = new Notification.Builder(getApplicationContext())
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(assignOrderPendingIntent7)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();

                            mManager.notify(7001, assignOrderNotification7);


                            mTtsManager.startSpeaking("您有一个新的拼车派单，请及时前往乘车点接待乘客上车。");
                        }

                        //刷新订单页面
                        EventBus.getDefault().post(new OrderEvent(7001, push));
                        // The refresh event is posted even when the push carried no order data.
                        break;

                    //拼车订单乘客订单修改信息
                    case 7002:

                        // Share-order change: tips stop and status goes to idle before the new
                        // data is parsed.
                        KLog.e("---------收到拼车订单乘客订单修改信息\n");
                        KLog.e("---------content:" + content);

                        TipsUtils.stopTips(getApplicationContext());
                        bizStatus = 3;


                        AjaxShareOrder ajaxModified = JSON.parseObject(content, AjaxShareOrder.class);

                        KLog.e("-----------set unionOrderDto------\n");

                        // Replaces the stored share order; the passenger list is rebuilt only when
                        // data is present, otherwise the previous list stays.
                        ShareOrderState.unionOrderDto = ajaxModified.getData();
                        if (ShareOrderState.unionOrderDto != null) {
                            List<ShareOrderDetailDTO> orderlist = ShareOrderState.unionOrderDto.getOrderList();
                            KLog.e("------orderlist,size:" + (orderlist == null ? 0 : orderlist.size())+",orderlist json:"+ JSON.toJSONString(orderlist));

                            synchronized (ShareOrderState.listPassengers) {
                                ShareOrderState.listPassengers.clear();

                                if (orderlist != null) {
                                    for (int i = 0; i < orderlist.size(); i++) {
                                        UnionOrderPassenger  passenger= new UnionOrderPassenger();;
                                        ShareOrderDetailDTO passengerOrder = orderlist.get(i);
                                        passenger.setPassengerStatus(passengerOrder.getOrderState());
                                        passenger.setHeadViewImg("");
                                        passenger.setPassenerOrderUuid(passengerOrder.getUuid());
                                        passenger.setPassengerDest(passengerOrder.getDestPosName());
                                        passenger.setPassenerUuid(passengerOrder.getPassengerUuid());
                                        passenger.setPassengerMobile(passengerOrder.getPassengerMobile());
                                        passenger.setPassengerNumber(passengerOrder.getAdultNumber());
                                        ShareOrderState.listPassengers.add(passenger);
                                    }

                                }
                            }

                        }

                        //刷新订单页面
                        ShareOrderEvent shareOrderEventModified = new ShareOrderEvent();
                        // Event code 10002 tells the share-order screens to reload after a change.
                        shareOrderEventModified.setEvent(10002);
                        EventBus.getDefault().post(shareOrderEventModified);

                        break;

                    //拼车订单推送取消订单
                    case 7003:

                        // Share-order cancel: status goes to idle and tips stop.
                        KLog.e("---------收到拼车订单取消信息\n");
                        KLog.e("content:" + content);

                        bizStatus = 3;

                        TipsUtils.stopTips(getApplicationContext());


                        ShareOrderEvent shareOrderEventCancel = new ShareOrderEvent();
                        shareOrderEventCancel.setEvent(10003);
                        // Marks the stored share order with state -1 before event 10003 is posted.
                        ShareOrderState.unionOrderDto.setOrderState(-1);
                        EventBus.getDefault().post(shareOrderEventCancel);


                        break;

                }
                KLog.i("\n" + content);
                // Every push that reaches here is acknowledged with its own pushUuid.
                String pushUuid = push.pushUuid;
                return pushUuid;
            } catch (Exception e) {
                uploadErrorMsg(e.toString(), e.getMessage());
                KLog.i("-----> 解析数据出现异常");
                e.printStackTrace();
            }
            return "";
        }
    }

}
