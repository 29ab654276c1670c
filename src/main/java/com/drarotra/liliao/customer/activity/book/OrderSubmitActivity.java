/*
 * Shows the details of one therapy booking and submits it together with the patient's typed
 * details and any attached photos. On create it reads the order id and a JSON booking payload from
 * the intent, then loads the order details, which fill the screen and set the fee. The pay click
 * validates the patient fields, parses the payload and uploads everything, then opens the payment
 * screen with the order id and fee. Picked photos are kept in one list, drawn as rows of four
 * thumbnails that each carry a close icon, and that same list is the one later uploaded.
 */
package com.drarotra.liliao.customer.activity.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.activity.WebActivity;
import com.drarotra.liliao.customer.activity.user.FillActivity;
import com.drarotra.liliao.customer.bean.BookDTO;
import com.drarotra.liliao.customer.bean.TreatOrderBean;
import com.drarotra.liliao.customer.databinding.ActivityOrderSubmitBinding;
import com.drarotra.liliao.customer.utils.WindowUtils;
import com.drarotra.liliao.customer.utils.gallery.GalleryImagesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;
import uwant.com.mylibrary.utils.Utils;

public class OrderSubmitActivity extends BaseActivity<ActivityOrderSubmitBinding> {

    /**
     * Order id from the launching intent; it is sent with both the detail request and the booking
     * request.
     */
    String orderId = null;
    /**
     * Booking payload as JSON from the "str" extra; it is only parsed when the user submits.
     */
    String bookJson = null;
    /**
     * Fee from the detail response; it stays 0.0 until that response arrives and is passed on as
     * the price after a successful submit.
     */
    Double money = 0.0 ;
    /**
     * Request code for the gallery screen.
     */
    public static final int SHEXIANG_CODE = 11003;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_order_submit;
    }

    @Override
    protected void onCreate() {
        MyApplication.getInstance().addChain(this);
        // Hands this activity to the binding as its events object, so click handlers bound in the
        // layout can reach onClick.
        binding.setEvents(this);

        mHeadView.setTitle("预约详情");
        orderId = getIntent().getStringExtra("orderId");
        bookJson = getIntent().getStringExtra("str");
        // The right header button opens the web page with type "YUYUEXUZHI".
        mHeadView.setFuncRightListener("预约须知", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ctx, WebActivity.class).putExtra("type", "YUYUEXUZHI"));
            }
        });

        initOrder();
    }

    /**
     * Posts the order id and, when data comes back, fills the doctor, place, time, diagnosis and
     * price views; on error it only shows the message.
     */
    private void initOrder(){
        Map<String,Object> map = new HashMap<>();
        map.put("orderId", orderId);
        ApiManager.Post("https://api.clinic-service.example/liliao/service/customer/therapyOrder/viewBookOrderDetails.do", map, new MyCallBack<CommonBeanBase<TreatOrderBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<TreatOrderBean> result) {
                if(result!=null && result.getData()!=null){
                    binding.docker.setText(result.getData().getName());
                    binding.place.setText(result.getData().getClinicAddress());
                    // Joins day and start/end time, e.g. day "2024-05-01", 09:00 and 10:00 give
                    // "2024-05-01 09:00-10:00".
                    binding.time.setText(result.getData().getDay()+" "+result.getData().getStartTime()+"-"+result.getData().getEndTime());
                    // An empty diagnosis shows a fixed placeholder, and submit later sends
                    // whatever text this view holds as "result", placeholder included.
                    if(TextUtils.isEmpty(result.getData().getResult())) {
                        binding.pain.setText("未诊断");
                    } else {
                        binding.pain.setText(result.getData().getResult());
                    }

                    binding.price.setText(result.getData().getFee()+"元");

                    // Kept so the payment screen can be given the fee after submitting.
                    money = result.getData().getFee();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(ctx, message);
            }
        });
    }


    /**
     * Builds the booking request from the parsed payload ids, the current text of the form fields
     * and the picked image files, then uploads it under a progress dialog.
     */
    private void submit(){
        Gson gson = new Gson();
        BookDTO dto = null;
        // A bad payload stops here, before the dialog is shown, so no dismiss is needed on this
        // path.
        try{
            dto = gson.fromJson(bookJson, BookDTO.class);
        } catch (Exception e) {
            ToastUtils.showToast(ctx, "数据异常，请稍后再试");
            return;
        }
        showDialog(null);

        Map<String,Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("doctorId", dto.getDoctorId());
        map.put("userId", dto.getUserId());
        map.put("resultId", dto.getResultId());
        map.put("conditionId", dto.getConditionId());
        map.put("scheduleId", dto.getScheduleId());
        map.put("scheduleTimeId", dto.getScheduleTimeId());

        // Values are read at submit time, so edits made after validation in onClick are still
        // picked up.
        map.put("userName", binding.userName.getText().toString());
        map.put("age", binding.age.getText().toString());
        map.put("tel", binding.tel.getText().toString());
        map.put("content", binding.content.getText().toString());
        map.put("result", binding.pain.getText().toString());

        // Each photo goes in as a File under an indexed key, e.g. three photos give imgs[0],
        // imgs[1] and imgs[2].
        if(sximages!=null && sximages.size()>0){
            for(int i=0;i<sximages.size();i++) {
                String im = sximages.get(i);
                map.put("imgs" + "[" + i + "]", new File(im));
            }
        }

        ApiManager.UpLoadFile("https://api.clinic-service.example/liliao/service/customer/therapyOrder/bookOrder.do", map, new MyCallBack<CommonBeanBase<TreatOrderBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<TreatOrderBean> result) {
                dismissDialog();
                // The price extra is the Double turned into text, e.g. 120.0 becomes "120.0", or
                // "0.0" if details never loaded.
                startActivity(new Intent(ctx, FillActivity.class).putExtra("type", "THERAPY_ORDER")
                        .putExtra("orderId", orderId).putExtra("price", money+""));
            }

            @Override
            public void onError(String message) {
                // The dialog is closed on both outcomes so it does not stay on screen after a
                // failure.
                dismissDialog();
                ToastUtils.showToast(ctx, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image:
                Intent intent = new Intent(ctx, GalleryImagesActivity.class);
                // Passes the current selection so the gallery opens with those images already
                // marked.
                if(sximages!=null && sximages.size()!=0){
                    intent.putExtra("already_select_key", sximages);
                }
                startActivityForResult(intent, SHEXIANG_CODE);
                break;

            case R.id.pay:
                // Name, age and phone must each be non-blank after trimming; the first empty one
                // shows the same message and blocks submit.
                if(TextUtils.isEmpty(binding.userName.getText().toString().trim()) ){
                    ToastUtils.showToast(ctx,"请输入患者信息");
                }
                else if(TextUtils.isEmpty(binding.age.getText().toString().trim()) ){
                    ToastUtils.showToast(ctx,"请输入患者信息");
                }
                else if(TextUtils.isEmpty(binding.tel.getText().toString().trim()) ){
                    ToastUtils.showToast(ctx,"请输入患者信息");
                }
                else {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same list object that updateImages edits when a thumbnail is removed, so removals also
     * change what submit uploads and what the gallery gets preselected.
     */
    private ArrayList<String> sximages;
    /**
     * Close icons gathered by updateImages; onClick(container, images) attaches the remove handler
     * to each entry.
     */
    ArrayList<View> views = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // The request code is not checked, so any OK result is read as a gallery selection and
        // replaces the current list.
        if (resultCode == RESULT_OK) {
            sximages = data.getStringArrayListExtra("ResultList");
            if(sximages!=null && sximages.size()>0) {
                updateImages(sximages, binding.image);
            }
        }
    }

    /**
     * Clears the container and rebuilds it as rows of up to four thumbnails, each in a frame with
     * a close icon tagged with its list index, then wires the close icons.
     */
    private void updateImages(final ArrayList<String> images, final LinearLayout container){
        container.removeAllViews();
        int sum = 0;
        // Row count is the ceiling of size/4 with a minimum of one for 1-3 images: 8 gives 2, 3
        // gives 1, 5 gives 2; an empty list gives 0 rows.
        if(images.size()% 4==0){
            sum = images.size()/ 4;
        }else if(images.size()/ 4<1){
            sum =1;
        }else{
            sum = images.size()/ 4+1;
        }
        int count = 0;
        for(int j=0;j<sum;j++) {
            final LinearLayout linearLayout =new LinearLayout(ctx);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,20,0,0);
            linearLayout.setLayoutParams(lp);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            // up to four images per row
            for (int i = j*4; i < images.size(); i++) {
                // count tracks slots used in the current row; the fourth image ends the row and
                // resets it, and a short last row simply ends with the list.
                if(count==4){
                    count=0;
                    break;
                }
                count+=1;
                View view;
                String path = images.get(i);
                // A blank path still uses up a slot in the row, so that row shows fewer than four
                // thumbnails.
                if (Utils.stringIsNull(path)) {
                    continue;
                }

                FrameLayout frameLayout = new FrameLayout(ctx);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Square side in pixels is 80 × density − 10, e.g. density 2 gives 150 px, with a
                // right margin of 20 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (80 * WindowUtils.getDesnity() - 10 ), (int) (80 * WindowUtils.getDesnity() - 10));
                params.rightMargin = (int)(10 * WindowUtils.getDesnity());//设置margin
                view = new ImageView(ctx);
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp1.gravity = Gravity.START;
                view.setLayoutParams(lp1);
                ((ImageView) view).setImageResource(R.mipmap.seaech_nev_close);
                // The tag holds the image's index in the list, which the click handler uses to
                // remove it.
                view.setTag(i);
                views.add(view);

                frameLayout.addView(imageView);
                frameLayout.addView(view);
                linearLayout.addView(frameLayout,params);

                ImageLoader.getInstance().displayImage("file://" + path, imageView);
             }
             container.addView(linearLayout);
        }

        onClick(container,images);
    }

    /**
     * Each close icon, when clicked, removes the image at its tagged index from the shared list
     * and redraws all rows, which renumbers the tags.
     */
    private void onClick(final LinearLayout container, final ArrayList<String> images){
        for (int i =0;i<views.size();i++){
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (Integer) view.getTag();
                    images.remove(index);
                    updateImages(images,container);
                }
            });
        }
    }
}
