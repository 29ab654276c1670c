/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and birthday. onCreate loads
 * the current values with userInfo and builds a date-only picker. Taps open a gallery-or-camera
 * choice, the nickname editor, a sex dialog or the picker; the avatar path runs through
 * onActivityResult into a square UCrop crop and then uploadHead. Every other change goes through
 * updateUserInfo with a type code ("1" nickname, "2" sex, "3" birthday) that also picks which
 * label is refreshed on success. Avatar and nickname changes call update(), which broadcasts
 * MineFragment.UPDATE_USER_INFO so that screen can reload.
 */
package com.drarotra.liliao.customer.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.bean.UserEntity;
import com.drarotra.liliao.customer.databinding.ActivityPersonDataBinding;
import com.drarotra.liliao.customer.fragment.MineFragment;
import com.drarotra.liliao.customer.utils.CameraORPhotoDialog;
import com.drarotra.liliao.customer.utils.PhotoshopUriORPath;
import com.drarotra.liliao.customer.utils.SexMethodDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ImageLoaderUtil;
import uwant.com.mylibrary.utils.ToastUtils;
import uwant.com.mylibrary.utils.Utils;

/**
 * 个人信息
 */

public class PersonDataActivity extends BaseActivity<ActivityPersonDataBinding> {
    /**
     * Built once in onCreate; the birth click checks it for null before use.
     */
    TimePickerView pvTime = null;
    /**
     * Shared by the picker, which formats the chosen date for upload, and by userInfo, which
     * formats the stored birthday, so both show the same yyyy-MM-dd text.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_person_data;
    }


    @Override
    protected void onCreate() {
        mHeadView.setTitle("我的信息");
        binding.setEvents(this);
        userInfo();
        // Choosing a date posts it at once as type "3"; there is no separate confirm step here.
        pvTime = new TimePickerView.Builder(ctx, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                updateUserInfo("3", sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_person_avatar:
                CameraORPhotoDialog.showDialog(this, new CameraORPhotoDialog.Avatar() {
                    @Override
                    public void getIntent(Intent intent, int source) {
                        // The source is reused as the request code, so onActivityResult can tell
                        // gallery (0) from camera (1); a null intent starts nothing.
                        switch (source) {
                            case 0:
                                if (intent != null)
                                    startActivityForResult(intent, source);
                                break;
                            case 1:
                                if (intent != null) {
                                    startActivityForResult(intent, source);
                                }
                                break;
                        }
                    }
                });
                break;
            case R.id.nick:
                // The current nickname is passed in, and the edited value returns under request
                // code 10004 with the extra "result".
                startActivityForResult(new Intent(ctx, UpdateActivity.class).putExtra("name", binding.nickStr.getText().toString()), 10004);
                break;
            case R.id.sex:
                SexMethodDialog.showDialog(this, new SexMethodDialog.Avatar() {
                    @Override
                    public void getType(int type) {
                        // Choice 1 sends sex "0" and choice 2 sends "1"; any other value sends
                        // nothing.
                        if (type == 1) {
                            updateUserInfo("2", "0");
                        }
                        if (type == 2) {
                            updateUserInfo("2", "1");
                        }
                    }
                });
                break;
            case R.id.birth:
                if (pvTime != null) {
                    // The picker opens on today's date each time, not on the saved birthday.
                    pvTime.setDate(Calendar.getInstance());
                    pvTime.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and camera results share one block: case 0 falls through to case 1, and
        // requestCode is checked inside to tell them apart.
        Uri uri;
        switch (requestCode) {
            case 0:
                // 结果为图库
            case 1:
                // 结果为相机
                if (requestCode == 1 && PhotoshopUriORPath.tempFile != null) {
                    Bitmap bm = BitmapFactory.decodeFile(PhotoshopUriORPath.tempFile.getAbsolutePath());
                    if (bm != null) {
                        uri = Uri.fromFile(PhotoshopUriORPath.tempFile);
                        // Clearing the shared temp file keeps a later result from reusing an old
                        // photo.
                        PhotoshopUriORPath.tempFile = null;
                    } else {
                        break;
                    }
                } else if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else {
                    break;
                }
                // The current time in the file name gives each crop its own cache file.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + "cropped.jpg"));
                if (uri != null) {
                    // Crops to a square capped at the screen width on both sides; on a screen 1080
                    // pixels wide the result is at most 1080 by 1080.
                    UCrop.of(uri, destinationUri)
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels).start(PersonDataActivity.this);
                }
                break;
            case UCrop.REQUEST_CROP:
                // A cancelled crop or missing data leaves the avatar unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    String path = PhotoshopUriORPath.getPhotoPathFromContentUri(this, UCrop.getOutput(data));
                    ImageLoaderUtil.LoadImage(binding.headImage, "file://" + path);
                    upLoad(path);
                }
                break;
            case 10004:
                // An empty or missing nickname result is ignored, so a blank name is never sent.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result")))
                    updateUserInfo("1", data.getStringExtra("result"));
                break;
        }
    }

    private void upLoad(String uri) {
        File newFile = null;
        try {
            // A failed conversion is only printed, and the file variable is then passed on as it
            // stands.
            newFile = Utils.convertPathToFile(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadHead(newFile);
    }

    /**
     * 描述：获取用户信息
     */
    private void userInfo() {
        Map<String, Object> map = new HashMap<>();
        // Relies on the id stored at login; the response fills every label, falling back to the
        // default avatar when none is set.
        map.put("userId", MyApplication.getInstance().getUserId(ctx));
        ApiManager.Post("https://api.service.example/liliao/service/user/getUserInfor.do",
                map, new MyCallBack<CommonBeanBase<UserEntity>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<UserEntity> result) {
                        if (result != null && result.getData() != null) {
                            UserEntity ue = result.getData();
                            if (!TextUtils.isEmpty(ue.getHeadPortrait()))
                                ImageLoaderUtil.imageLoader(binding.headImage, ue.getHeadPortrait());
                            else
                                binding.headImage.setImageResource(R.mipmap.default_user_head);
                            binding.nickStr.setText(ue.getNickName());
                            if (!TextUtils.isEmpty(ue.getBirthday())) {
                                // The birthday arrives as a string of epoch milliseconds and is
                                // shown as a yyyy-MM-dd date; an empty value leaves the label
                                // untouched.
                                binding.birthStr.setText(sdf.format(new Date(Long.parseLong(ue.getBirthday()))));
                            }
                            // Sex 0 shows 男 and 1 shows 女; null or any other value shows the
                            // placeholder text.
                            if (ue.getSex() != null && ue.getSex() == 0) {
                                binding.sexStr.setText("男");
                            } else if (ue.getSex() != null && ue.getSex() == 1) {
                                binding.sexStr.setText("女");
                            } else {
                                binding.sexStr.setText("暂无信息");
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showToast(ctx, message);
                    }
                });
    }

    private void uploadHead(File file) {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("id", MyApplication.getInstance().getUserId(ctx));
        // The file is sent as the multipart field headIPic with the user id; on success update()
        // runs before the dialog closes.
        map.put("headIPic", file);
        ApiManager.UpLoadFile("https://api.service.example/liliao/service/user/updateUserHeadPic.do",
                map, new MyCallBack<CommonBeanBase<UserEntity>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<UserEntity> result) {
                        update();
                        dismissDialog();
                        ToastUtils.showToast(ctx, "修改成功");

                    }

                    @Override
                    public void onError(String message) {
                        dismissDialog();
                        ToastUtils.showToast(ctx, message);
                    }
                });
    }

    /**
     * Type and value are final so the callback can use them after the request returns; the labels
     * change only on success, never before.
     */
    private void updateUserInfo(final String type, final String value) {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("id", MyApplication.getInstance().getUserId(ctx));
        map.put("type", type);
        map.put("value", value);
        ApiManager.Post("https://api.service.example/liliao/service/user/updateUserInfo.do",
                map, new MyCallBack<CommonBeanBase<UserEntity>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<UserEntity> result) {
                        dismissDialog();
                        ToastUtils.showToast(ctx, "修改成功");
                        // A sex value of "0" sets 男 and anything else sets 女, matching the two
                        // values the sex dialog sends.
                        if ("3".equals(type)) {
                            binding.birthStr.setText(value);
                        } else if ("2".equals(type)) {
                            if ("0".equals(value))
                                binding.sexStr.setText("男");
                            else
                                binding.sexStr.setText("女");
                        } else if ("1".equals(type)) {
                            binding.nickStr.setText(value);
                            // Only the nickname change broadcasts here; sex and birthday changes
                            // update this screen alone.
                            update();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        dismissDialog();
                        ToastUtils.showToast(ctx, message);
                    }
                });
    }

    /**
     * Same pattern as the login broadcast, but with the MineFragment action so only its listeners
     * react.
     */
    public void update() {
        Intent intent = new Intent();
        intent.setAction(MineFragment.UPDATE_USER_INFO);
        intent.putExtra("status", "success");
        //发送广播
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.sendBroadcast(intent);
    }
}
