/*
 * Loads one Xiaomi MiMo native ad and shows its first image as a floating icon over an activity's
 * window, plus a separate tips view, both added directly to the decor view. load fetches the ad on
 * a TaskManager worker and keeps the NativeAdData, so showAd has an effect only after onAdReady.
 * bindView places both views by showType, fills the image, wires the close tap and registers both
 * views with the SDK, so shows and clicks reach the caller and AdEventReportUtils. destroy
 * releases the SDK object and posts a message so the views are removed later on the handler's
 * looper.
 */
package com.zenvovel.xiaomi.boot.ad.adapter.icon;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvovel.xiaomi.boot.R;
import com.zenvovel.xiaomi.boot.ad.utils.CommUtils;
import com.zenvovel.xiaomi.boot.ad.utils.DensityTool;
import com.zenvovel.xiaomi.boot.ad.utils.LogUtils;
import com.event.report.AdEventReportUtils;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.xyz.network.task.TaskManager;
import com.xyz.network.task.Worker;

import java.util.List;

import org.trade.saturn.stark.nativead.api.NVNativeImageView;

/**
 * 小米原生图标广告适配器
 */
public class NativeIconAdapter {
    private static final String TAG = "NativeIconAdapter";
    /**
     * Created inside the worker in load, so it is assigned off the calling thread; showAd needs it
     * to be non-null, and destroy clears it.
     */
    private volatile NativeAd mNativeAd;
    /**
     * Inflated once by initView and reused by later showAd calls; the handler nulls it after
     * removal so the next show inflates a fresh layout.
     */
    private View mAdContentView;
    /**
     * Registered with the SDK as a second ad view beside mAdContentView, and reused and reset the
     * same way.
     */
    private View moreContainer;
    /**
     * Belongs to mAdContentView and is reassigned whenever initView inflates a new layout.
     */
    private NVNativeImageView imPhoto;
    /**
     * Its click listener only calls showListener.onAdClose; removing the views is left to the
     * caller.
     */
    private ImageView imClose;
    /**
     * Kept only on a successful load made with a non-null listener; showAd does nothing while this
     * is null.
     */
    private NativeAdData mNativeAdData;
    /**
     * Both tips children are hidden in every show type.
     */
    private TextView tv_more_welfare;
    private ImageView iv_speed;
    //收到消息1时从父布局移除广告视图和提示视图
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){ //移除广告
                if(mAdContentView != null && mAdContentView.getParent() != null){
                    ((ViewGroup)mAdContentView.getParent()).removeView(mAdContentView);
                    // Nulling makes setMainView inflate a new layout next time instead of
                    // re-adding a view from a destroyed ad.
                    mAdContentView = null;
                }
                if(moreContainer != null && moreContainer.getParent() != null){
                    ((ViewGroup) moreContainer.getParent()).removeView(moreContainer);
                    // Likewise makes setTipsView call initTipsView, which inflates again only when
                    // this field is null.
                    moreContainer = null;
                }
            }
        }
    };
    /**
     * 加载广告
     *
     */
    public void load(final String adId, final String adFrom, final NativeIconLoadListener loadListener) {
        // An empty or null id fails at once through the listener, and no worker, SDK request or
        // report is started.
        if (TextUtils.isEmpty(adId)) {
            if (loadListener != null) {
                loadListener.onAdFailed();
            }
            return;
        }

        // The SDK object and its load request are created on a TaskManager worker; all later
        // results arrive through the callbacks below.
        TaskManager.getInstance().run(new Worker() {
            @Override
            public void work() {
                //实例化对象，adId为广告位ID
                mNativeAd = new NativeAd();
                mNativeAd.load(adId, new NativeAd.NativeAdLoadListener() {

                    @Override
                    public void onAdLoadSuccess(NativeAdData data) {
                        LogUtils.e(TAG,"onAdLoadSuccess");
                        // 返回广告数据对象
                        if(data!=null) {
                            // The data is kept only when a listener exists, so a load with a null
                            // listener leaves showAd with nothing to show.
                            if(loadListener!=null) {
                                mNativeAdData = data;
                                loadListener.onAdReady();
                            }
                        }

                        // The success event is sent even when data is null and onAdReady was not
                        // called.
                        AdEventReportUtils.requestSuccessNativeAd(adId,adFrom);
                    }

                    @Override
                    public void onAdLoadFailed(int errCode, String errMsg) {
                       LogUtils.e(TAG,"onAdLoadFailed===="+errCode+errMsg);
                        if(loadListener!=null) {
                            loadListener.onAdFailed();
                        }
                        AdEventReportUtils.requestFailNativeAd(adId,adFrom,errMsg);
                    }
                });

                // The start event is sent after mNativeAd.load has been called, not before it.
                AdEventReportUtils.requestStartNativeAd(adId,  adFrom);
            }
    });


}


    /**
     * 显示广告
     * @param activity
     */
    public void showAd(Activity activity, String adId, String adFrom, int showType, float alpha, NativeIconShowListener listener){
        // Without an activity or a successful load it returns silently and calls no listener;
        // calling it again re-adds the same views at the new showType.
        if(activity!=null && mNativeAd!=null && mNativeAdData!=null){
            bindView(activity,adId, adFrom,showType,alpha,listener);
        }
    }


    /**
     * 添加广告视图，注册关闭、展示和点击事件监听
     */
    private void bindView(Activity activity, final String adId, final String adFrom, int showType, float alpha, final NativeIconShowListener showListener) {
        // Order matters: setMainView inflates the main layout and assigns imPhoto and imClose
        // before they are read below, and setTipsView creates moreContainer before it is
        // registered.
        setMainView(activity,showType);
        setTipsView(activity,showType);

            if(imPhoto!=null) {
                //设置图标图片url地址
                List<String> imageLists = mNativeAdData.getImageList();

                // Only the first URL is used; a null list, an empty list or an empty first entry
                // all fall back to the fixed string with the same default drawable.
                if (imageLists != null && !imageLists.isEmpty()) {
                    final String adImage = imageLists.get(0);
                    if (TextUtils.isEmpty(adImage)) {
                        imPhoto.setImage( "sssss",R.drawable.aap_ad_default);
                    } else {
                        imPhoto.setImage(adImage,R.drawable.aap_ad_default);
                    }
                } else {
                    imPhoto.setImage( "sssss",R.drawable.aap_ad_default);
                }

                // Alpha is applied to the image only, not to the close button or the tips view.
                imPhoto.setAlpha(alpha);

            }


        //设置关闭广告的点击事件监听
        if (imClose != null && CommUtils.isClickValid()) {
            imClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e(TAG, "adClose：关闭广告");
                    if (showListener != null) {
                        showListener.onAdClose();
                    }
                }
            });
        }


        //注册广告视图
        if (mNativeAd != null) {
            //提示视图的展示和点击事件
            mNativeAd.registerAdView(moreContainer, new NativeAd.NativeAdInteractionListener() {
                @Override
                public void onAdShow() {
                    LogUtils.e(TAG, "onAdShow");

                    if (showListener != null) {
                        showListener.onAdShow();
                    }
                    AdEventReportUtils.adExposedNativeAd(adId,adFrom);

                }

                @Override
                public void onAdClick() {
                    LogUtils.e(TAG, "onAdClick");

                    if (showListener != null) {
                        showListener.onAdClick();
                    }
                    AdEventReportUtils.adClickNativeAd(adId,adFrom);
                }
            });

            //广告主视图的展示和点击事件
            mNativeAd.registerAdView(mAdContentView, new NativeAd.NativeAdInteractionListener() {
                @Override
                public void onAdShow() {
                    LogUtils.e(TAG, "onAdShow");
                    if (showListener != null) {
                        showListener.onAdShow();
                    }
                    AdEventReportUtils.adExposedNativeAd(adId,adFrom);
                }

                @Override
                public void onAdClick() {
                    LogUtils.e(TAG, "onAdClick");
                    if (showListener != null) {
                        showListener.onAdClick();
                    }
                    AdEventReportUtils.adClickNativeAd(adId,adFrom);
                }
            });
        }

        // One exposure event is sent on every bind, apart from the ones the onAdShow callbacks
        // above send themselves.
        AdEventReportUtils.adExposedNativeAd(adId,adFrom);
    }


    /**
     * Inflates only when no tips view exists, but always looks up both children again, which lets
     * setTipsView recover when either child field is null.
     */
    private void initTipsView(Activity activity) {
        if(moreContainer==null) {
            moreContainer = LayoutInflater.from(activity).inflate(R.layout.aap_native_tv_tips, null);
        }
        tv_more_welfare = moreContainer.findViewById(R.id.tv_more_welfare);
        iv_speed = moreContainer.findViewById(R.id.iv_speed);
    }

    private void initView(Activity activity) {
        // Every call replaces the main layout together with imPhoto and imClose; setMainView calls
        // this only when mAdContentView is null.
        mAdContentView= View.inflate(activity, R.layout.aap_native_icon_layout, null);// 实例化广告布局

        imPhoto = mAdContentView.findViewById(R.id.im_ad_des_photo);
        imClose = mAdContentView.findViewById(R.id.im_native_close);
    }


    /**
     * Sizes the main view as fractions of screen width and height and anchors it with gravity and
     * dp margins. For example, on a 1080 by 2340 screen, type 1 gives (int)(1080*0.306)=330 by
     * (int)(2340*0.15)=351 pixels at the top right, moved 50dp in from the right edge. A showType
     * outside 1 to 11 matches no case, so the view is inflated but never added.
     */
    private void setMainView(Activity activity, int showType) {
        // The decor view is cast to FrameLayout so FrameLayout.LayoutParams gravity and margins
        // apply and the icon floats above the whole window, content included.
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
        int screenHeight=DensityTool.getScresHeight(activity);//屏幕高
        int screenWidth=DensityTool.getScressWidth(activity);//屏幕宽

        if(mAdContentView==null) {
            initView(activity);
        }

        // A view can have only one parent, so it is detached before it is added again; addView
        // would throw IllegalStateException otherwise.
        ViewGroup parent = (ViewGroup) mAdContentView.getParent();
        if (parent != null) {
            parent.removeView(mAdContentView);
        }

        switch (showType){
            case IconContant.SHOW_TYPE_ONE:
                //展示在右上角
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams((int)(screenWidth*0.306f),(int)(screenHeight*0.15f));//宽高
                params1.gravity = Gravity.RIGHT|Gravity.TOP;
                params1.setMargins(0,0,DensityTool.dp2px(activity,50),0);
                frameLayout.addView(mAdContentView, params1);
                break;
            case IconContant.SHOW_TYPE_TWO:
                //展示在左侧中间
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams((int)(screenWidth*0.25f),(int)(screenHeight*0.15f));//宽高
                params2.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
                // With CENTER_VERTICAL, FrameLayout adds the top margin to the centered position,
                // so the 65dp margin moves the icon below the true center.
                params2.setMargins(DensityTool.dp2px(activity,25),DensityTool.dp2px(activity,65),0,0);
                frameLayout.addView(mAdContentView, params2);
                break;
            case IconContant.SHOW_TYPE_THREE:
                //展示在中间
                FrameLayout.LayoutParams params10 = new FrameLayout.LayoutParams((int)(screenWidth*0.606f),(int)(screenHeight*0.2f));//宽高
                params10.gravity =  Gravity.CENTER;
                params10.setMargins(0,0,0,0);
                frameLayout.addView(mAdContentView, params10);
                break;
            case IconContant.SHOW_TYPE_FOUR:
               //展示在右侧上方
                FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams((int)(screenWidth*0.33f),(int)(screenHeight*0.12f));//宽高
                params3.gravity = Gravity.RIGHT|Gravity.TOP;
                params3.setMargins(0,DensityTool.dp2px(activity,138),0,0);
                frameLayout.addView(mAdContentView, params3);
                break;
            case IconContant.SHOW_TYPE_FIVE:
                //展示在右侧上方
                FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams((int)(screenWidth*0.3f),(int)(screenHeight*0.15f));//宽高
                params4.gravity = Gravity.RIGHT|Gravity.TOP;
                params4.setMargins(0,DensityTool.dp2px(activity,130),0,0);
                frameLayout.addView(mAdContentView, params4);
                break;
            case IconContant.SHOW_TYPE_SIX:
                //展示在中间(大的)
                FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams((int)(screenWidth*0.75f),(int)(screenHeight*0.75f));//宽高
                params5.gravity = Gravity.CENTER;
                params5.setMargins(0,0,0,0);
                frameLayout.addView(mAdContentView, params5);
                break;
            case IconContant.SHOW_TYPE_SEVEN:
                //展示在右侧偏上
                FrameLayout.LayoutParams params8 = new FrameLayout.LayoutParams((int)(screenWidth*0.32f),(int)(screenHeight*0.45f));//宽高
                params8.gravity = Gravity.RIGHT|Gravity.TOP;
                params8.setMargins(0,DensityTool.dp2px(activity,110),0,0);
                frameLayout.addView(mAdContentView, params8);
                break;
            case IconContant.SHOW_TYPE_EIGHT:
                //展示在顶部中间偏左
                FrameLayout.LayoutParams params9 = new FrameLayout.LayoutParams((int)(screenWidth*0.606f),(int)(screenHeight*0.2f));//宽高
                params9.gravity =  Gravity.CENTER_HORIZONTAL|Gravity.TOP;
                // With CENTER_HORIZONTAL, FrameLayout subtracts the right margin from the centered
                // position, so the 70dp margin moves the icon left.
                params9.setMargins(0,0,DensityTool.dp2px(activity,70),0);
                frameLayout.addView(mAdContentView, params9);
                break;
            case IconContant.SHOW_TYPE_NINE:
                //展示在中间(大的)
                FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams((int)(screenWidth*0.75f),(int)(screenHeight*0.75f));//宽高
                params6.gravity = Gravity.CENTER;
                params6.setMargins(0,0,0,0);
                frameLayout.addView(mAdContentView, params6);
                break;
            case IconContant.SHOW_TYPE_TEN:
                //展示在右侧
                FrameLayout.LayoutParams params7 = new FrameLayout.LayoutParams((int)(screenWidth*0.32f),(int)(screenHeight*0.2f));//宽高
                params7.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
                params7.setMargins(0,DensityTool.dp2px(activity,60),0,0);
                frameLayout.addView(mAdContentView, params7);
                break;
            case IconContant.SHOW_TYPE_ELEVEN:
                //展示在右侧偏上
                FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams((int)(screenWidth*0.32f),(int)(screenHeight*0.45f));//宽高
                params11.gravity = Gravity.RIGHT|Gravity.TOP;
                params11.setMargins(0,DensityTool.dp2px(activity,110),0,0);
                frameLayout.addView(mAdContentView, params11);
                break;
        }


    }


    /**
     * Places the tips view for the same showType. Every case sets a background on iv_speed and
     * then hides it along with tv_more_welfare, so the cases differ only in the container's dp
     * size, gravity and margins. Types 6 and 9 match, as do types 7 and 11, and any other value
     * adds nothing.
     */
    private void setTipsView(Activity activity, int showType) {
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();

        // Detached first for the same single-parent reason as in setMainView.
        if(moreContainer!=null && moreContainer.getParent()!=null) {
            ViewGroup parent = (ViewGroup) moreContainer.getParent();
            parent.removeView(moreContainer);
        }

        // Initialization runs again if any of the three fields is missing, for example after the
        // handler nulled moreContainer.
        if(moreContainer==null || tv_more_welfare==null || iv_speed==null) {
            initTipsView(activity);
        }

        // Still guarded after init, since findViewById returns null when the layout lacks an id,
        // and the cases below use both children.
        if(moreContainer!=null && tv_more_welfare!=null && iv_speed!=null){
            switch (showType){
                case IconContant.SHOW_TYPE_ONE:
                    //背景为恐龙蛋
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.konglong_dan);
                    iv_speed.setVisibility(View.GONE);

                    int tips3Width = DensityTool.dp2px(activity, 72);
                    int tips3Height = DensityTool.dp2px(activity, 91);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips1 = new FrameLayout.LayoutParams(tips3Width, tips3Height);//宽高
                    paramsMoreTips1.gravity = Gravity.LEFT;
                    paramsMoreTips1.setMargins(0, DensityTool.dp2px(activity,200), 0, 0);
                    frameLayout.addView(moreContainer, paramsMoreTips1);
                    break;

                case IconContant.SHOW_TYPE_TWO:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tipsWidth = DensityTool.dp2px(activity, 86);
                    int tipsHeight = DensityTool.dp2px(activity, 40);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips = new FrameLayout.LayoutParams(tipsWidth, tipsHeight);//宽高
                    paramsMoreTips.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
                    // With CENTER_VERTICAL, the 64dp top margin moves the view down from center,
                    // and the 40dp right margin keeps it off the edge.
                    paramsMoreTips.setMargins(0, DensityTool.dp2px(activity,64), DensityTool.dp2px(activity,40), 0);
                    frameLayout.addView(moreContainer, paramsMoreTips);
                    break;

                case IconContant.SHOW_TYPE_THREE:
                    //背景为锤子
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.chui_zi);
                    iv_speed.setVisibility(View.GONE);

                    int tips2Width = DensityTool.dp2px(activity, 60);
                    int tips2Height = DensityTool.dp2px(activity, 35);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips2 = new FrameLayout.LayoutParams(tips2Width, tips2Height);//宽高
                    paramsMoreTips2.gravity = Gravity.RIGHT|Gravity.TOP;
                    paramsMoreTips2.setMargins(0, DensityTool.dp2px(activity,250), DensityTool.dp2px(activity,10), 0);
                    frameLayout.addView(moreContainer, paramsMoreTips2);
                    break;

                case IconContant.SHOW_TYPE_FOUR:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tips3Width1 = DensityTool.dp2px(activity, 86);
                    int tips3Height1 = DensityTool.dp2px(activity, 40);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips3 = new FrameLayout.LayoutParams(tips3Width1, tips3Height1);//宽高
                    paramsMoreTips3.gravity = Gravity.LEFT|Gravity.TOP;
                    paramsMoreTips3.setMargins(DensityTool.dp2px(activity,150), DensityTool.dp2px(activity,240), 0, 0);
                    frameLayout.addView(moreContainer, paramsMoreTips3);
                    break;
                case IconContant.SHOW_TYPE_FIVE:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tips4Width1 = DensityTool.dp2px(activity, 86);
                    int tips4Height1 = DensityTool.dp2px(activity, 40);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips4 = new FrameLayout.LayoutParams(tips4Width1, tips4Height1);//宽高
                    // CENTER's vertical bits are contained in BOTTOM's, so the OR keeps horizontal
                    // centering with bottom alignment, and the 120dp bottom margin lifts the view.
                    paramsMoreTips4.gravity = Gravity.CENTER|Gravity.BOTTOM;
                    paramsMoreTips4.setMargins(0, 0, 0, DensityTool.dp2px(activity,120));
                    frameLayout.addView(moreContainer, paramsMoreTips4);
                    break;
                case IconContant.SHOW_TYPE_SIX:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tips5Width = DensityTool.dp2px(activity, 66);
                    int tips5Height = DensityTool.dp2px(activity, 26);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips5 = new FrameLayout.LayoutParams(tips5Width, tips5Height);//宽高
                    paramsMoreTips5.gravity = Gravity.RIGHT|Gravity.TOP;
                    paramsMoreTips5.setMargins(0, DensityTool.dp2px(activity,130), DensityTool.dp2px(activity,30), 0);
                    frameLayout.addView(moreContainer, paramsMoreTips5);
                    break;
                case IconContant.SHOW_TYPE_SEVEN:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tips6Width = DensityTool.dp2px(activity, 66);
                    int tips6Height = DensityTool.dp2px(activity, 26);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips6 = new FrameLayout.LayoutParams(tips6Width, tips6Height);//宽高
                    paramsMoreTips6.gravity = Gravity.RIGHT|Gravity.TOP;
                    paramsMoreTips6.setMargins(0, DensityTool.dp2px(activity,220), DensityTool.dp2px(activity,60), 0);
                    frameLayout.addView(moreContainer, paramsMoreTips6);
                    break;

                case IconContant.SHOW_TYPE_EIGHT:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);
                    int  tips7Width = DensityTool.dp2px(activity, 76);
                    int tips7Height = DensityTool.dp2px(activity, 36);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips7 = new FrameLayout.LayoutParams(tips7Width, tips7Height);//宽高
                    paramsMoreTips7.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
                    // With CENTER_VERTICAL, FrameLayout subtracts the bottom margin, so this view
                    // sits 50dp above center.
                    paramsMoreTips7.setMargins(0, 0, DensityTool.dp2px(activity,40), DensityTool.dp2px(activity,50));
                    frameLayout.addView(moreContainer, paramsMoreTips7);
                    break;
                case IconContant.SHOW_TYPE_NINE:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tips8Width = DensityTool.dp2px(activity, 66);
                    int tips8Height = DensityTool.dp2px(activity, 26);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips8 = new FrameLayout.LayoutParams(tips8Width, tips8Height);//宽高
                    paramsMoreTips8.gravity = Gravity.RIGHT|Gravity.TOP;
                    paramsMoreTips8.setMargins(0, DensityTool.dp2px(activity,130), DensityTool.dp2px(activity,30), 0);
                    frameLayout.addView(moreContainer, paramsMoreTips8);
                    break;

                case IconContant.SHOW_TYPE_TEN:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tips9Width = DensityTool.dp2px(activity, 66);
                    int tips9Height = DensityTool.dp2px(activity, 26);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips9= new FrameLayout.LayoutParams(tips9Width, tips9Height);//宽高
                    paramsMoreTips9.gravity = Gravity.RIGHT|Gravity.TOP;
                    paramsMoreTips9.setMargins(0, DensityTool.dp2px(activity,65), DensityTool.dp2px(activity,60), 0);
                    frameLayout.addView(moreContainer, paramsMoreTips9);
                    break;
                case IconContant.SHOW_TYPE_ELEVEN:
                    tv_more_welfare.setVisibility(View.GONE);
                    iv_speed.setBackgroundResource(R.drawable.aap_ad_details_icon);
                    iv_speed.setVisibility(View.GONE);

                    int  tips10Width = DensityTool.dp2px(activity, 66);
                    int tips10Height = DensityTool.dp2px(activity, 26);
                    //添加提示视图
                    FrameLayout.LayoutParams paramsMoreTips10 = new FrameLayout.LayoutParams(tips10Width, tips10Height);//宽高
                    paramsMoreTips10.gravity = Gravity.RIGHT|Gravity.TOP;
                    paramsMoreTips10.setMargins(0, DensityTool.dp2px(activity,220), DensityTool.dp2px(activity,60), 0);
                    frameLayout.addView(moreContainer, paramsMoreTips10);
                    break;
            }
        }
    }

    /**
     * If mNativeAd.destroy throws, the catch prints the exception, mNativeAd keeps its value and
     * no removal message is sent.
     */
    public void destroy() {
        try{
        if(mNativeAd!=null){
            mNativeAd.destroy();
            mNativeAd = null;
        }

        if(mNativeAdData!=null) {
            mNativeAdData = null;
        }

            // Removal is posted rather than done here, so it runs on the handler's looper and both
            // view fields are nulled there.
            handler.sendEmptyMessage(1);

        } catch (Exception e) {
         e.printStackTrace();
        }
    }
    /**
     * Returns null until a load succeeds with a listener, and again after destroy.
     */
    public NativeAdData getmNativeAdData() {
        return mNativeAdData;
    }
}
