/*
 * Drives the personal-data screen of a logged-in user through each editable field and checks every
 * change on screen and on the API server. The nickname goes through a separate edit screen, whose
 * result is handed back by hand. Sex and birthday are set through dialogs, and the avatar through
 * a gallery pick, a crop screen and an upload. A relaunch then reads everything back, and a change
 * made offline must end in the no-network toast.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.drarotra.liliao.customer.activity.user.PersonDataActivity;
import com.drarotra.liliao.customer.activity.user.UpdateActivity;
import com.drarotra.liliao.customer.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal data shown and changed: nickname, sex, birthday and avatar. */
public class PersonDataTest extends AppTestBase {
    @Test
    public void changesNickSexBirthdayAndAvatar() throws Exception {
        long id = newUser("old", "");
        logIn(id);
        final PersonDataActivity a = launch(PersonDataActivity.class, null);
        waitForText(a, R.id.nick_str, "old");
        assertEquals("暂无信息", text(a, R.id.sex_str));
        // Broadcasts of MineFragment.UPDATE_USER_INFO are counted from here on. The nickname adds
        // one, and sex, birthday and avatar together add exactly one more.
        List<Intent> updates = record(MineFragment.UPDATE_USER_INFO);

        click(a.findViewById(R.id.nick));
        Intent edit = nextStarted();
        UpdateActivity u = launch(UpdateActivity.class, edit);
        assertEquals("old", text(u, R.id.content));
        // An empty nickname is refused on the edit screen itself: it shows a toast and the screen
        // stays open.
        type(u, R.id.content, "");
        click(u.findViewById(R.id.commont_head_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());
        type(u, R.id.content, "新昵称");
        click(u.findViewById(R.id.commont_head_right));
        assertTrue(u.isFinishing());
        // Robolectric does not pass results between activities here, so the edit screen's result
        // code and intent are handed to the data screen explicitly.
        shadowOf(a).receiveResult(edit, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
        waitForText(a, R.id.nick_str, "新昵称");
        assertEquals(1, updates.size());

        click(a.findViewById(R.id.sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera));
        waitForText(a, R.id.sex_str, "女");

        click(a.findViewById(R.id.birth));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January and the screen shows 2000-01-15.
        picker.updateDate(2000, 0, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForText(a, R.id.birth_str, "2000-01-15");

        click(a.findViewById(R.id.ll_person_avatar));
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.rl_photo));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.fromFile(smallFile(a, "picked.jpg"));
        // The gallery result carries the file's Uri as data, and the screen must pass it unchanged
        // to UCrop as the input Uri.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = nextStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // Clears earlier toasts, so the wait below can only be met by the upload's own success
        // message.
        ShadowToast.reset();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(smallFile(a, "cropped.jpg"))));
        waitForToast("修改成功");
        assertEquals(2, updates.size());

        JsonObject user = api("user/getUserInfor.do?userId=" + id);
        assertTrue(user.get("headPortrait").getAsString().contains("/upload/"));
        // A fresh screen has only the server's data, so these checks show that all three edits
        // were stored there.
        PersonDataActivity again = launch(PersonDataActivity.class, null);
        waitForText(again, R.id.nick_str, "新昵称");
        assertEquals("女", text(again, R.id.sex_str));
        assertEquals("2000-01-15", text(again, R.id.birth_str));

        offline();
        click(again.findViewById(R.id.sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera));
        waitForToast(NO_NETWORK);
    }
}
