package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.drarotra.liliao.customer.activity.user.PersonDataActivity;
import com.drarotra.liliao.customer.activity.user.UpdateActivity;
import com.drarotra.liliao.customer.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: personal data shown and changed: nickname, sex, birthday and avatar. */
public class PersonDataTest extends AppTestBase {
    @Test
    public void changesNickSexBirthdayAndAvatar() throws Exception {
        long id = newUser("old", "");
        logIn(id);
        final PersonDataActivity a = launch(PersonDataActivity.class, null);
        waitForText(a, R.id.nick_str, "old");
        assertEquals("暂无信息", text(a, R.id.sex_str));
        final int[] updates = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                updates[0]++;
            }
        }, new IntentFilter(MineFragment.UPDATE_USER_INFO));

        click(a.findViewById(R.id.nick));
        Intent edit = nextStarted();
        UpdateActivity u = launch(UpdateActivity.class, edit);
        assertEquals("old", ((EditText) u.findViewById(R.id.content)).getText().toString());
        ((EditText) u.findViewById(R.id.content)).setText("");
        click(u.findViewById(R.id.commont_head_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());
        ((EditText) u.findViewById(R.id.content)).setText("新昵称");
        click(u.findViewById(R.id.commont_head_right));
        assertTrue(u.isFinishing());
        shadowOf(a).receiveResult(edit, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
        waitForText(a, R.id.nick_str, "新昵称");
        assertEquals(1, updates[0]);

        click(a.findViewById(R.id.sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera));
        waitForText(a, R.id.sex_str, "女");

        click(a.findViewById(R.id.birth));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 0, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForText(a, R.id.birth_str, "2000-01-15");

        click(a.findViewById(R.id.ll_person_avatar));
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.rl_photo));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.fromFile(smallFile(a, "picked.jpg"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = nextStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        ShadowToast.reset();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(smallFile(a, "cropped.jpg"))));
        waitForToast("修改成功");
        assertEquals(2, updates[0]);

        JsonObject user = api("user/getUserInfor.do?userId=" + id);
        assertTrue(user.get("headPortrait").getAsString().contains("/upload/"));
        PersonDataActivity again = launch(PersonDataActivity.class, null);
        waitForText(again, R.id.nick_str, "新昵称");
        assertEquals("女", text(again, R.id.sex_str));
        assertEquals("2000-01-15", text(again, R.id.birth_str));
    }

    static File smallFile(Context c, String name) throws Exception {
        File f = new File(c.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForText(final Activity a, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(a, id));
            }
        });
    }
}
