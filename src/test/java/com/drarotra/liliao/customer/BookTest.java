package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.drarotra.liliao.customer.activity.ShowRealPhotoActivity;
import com.drarotra.liliao.customer.activity.book.OrderSubmitActivity;
import com.drarotra.liliao.customer.activity.user.FillActivity;
import com.drarotra.liliao.customer.utils.gallery.GalleryImagesActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Booking a therapy with photos picked in the gallery, and enlarged photos. */
public class BookTest extends AppTestBase {
    @Test
    public void booksWithPatientAndPhotosThenPays() throws Exception {
        Intent start = new Intent(app, OrderSubmitActivity.class).putExtra("orderId", "3").putExtra("str",
                "{doctorId:'5',userId:'2',resultId:'1',conditionId:'5',scheduleId:'7',scheduleTimeId:'9'}");
        final OrderSubmitActivity a = launch(OrderSubmitActivity.class, start);
        // Waiting on the price makes sure the details request has answered before the other fields
        // are read.
        waitForText(a, R.id.price, "120.0元");
        assertEquals("王医生", text(a, R.id.docker));
        assertEquals("2024-06-02 10:00-10:30", text(a, R.id.time));
        assertEquals("未诊断", text(a, R.id.pain));

        click(a.findViewById(R.id.pay));
        assertEquals("请输入患者信息", ShadowToast.getTextOfLatestToast());
        type(a, R.id.user_name, "王五");
        type(a, R.id.age, "40");
        // Cleared so the next check passes only if the second click shows the prompt again,
        // instead of reading the first toast.
        ShadowToast.reset();
        click(a.findViewById(R.id.pay));
        assertEquals("请输入患者信息", ShadowToast.getTextOfLatestToast());
        // Still no activity started: name and age alone do not allow payment.
        assertNull(nextStarted());

        LinearLayout rows = (LinearLayout) a.findViewById(R.id.image);
        click(rows);
        Intent gallery = nextStarted();
        assertEquals(GalleryImagesActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            paths.add(smallFile(a, "photo" + i + ".jpg").getPath());
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("ResultList", paths));
        // Five photos are laid out four to a row, giving one full row and a row of one.
        assertEquals(2, rows.getChildCount());
        assertEquals(4, ((LinearLayout) rows.getChildAt(0)).getChildCount());
        assertEquals(1, ((LinearLayout) rows.getChildAt(1)).getChildCount());

        // Back in the gallery the chosen ones come preselected; unchoosing one returns the other four.
        click(rows);
        gallery = nextStarted();
        assertEquals(paths, gallery.getStringArrayListExtra("already_select_key"));
        GalleryImagesActivity g = launch(GalleryImagesActivity.class, gallery);
        GridView grid = (GridView) g.findViewById(R.id.grid);
        assertEquals(5, grid.getAdapter().getCount());
        String dropped = (String) grid.getAdapter().getItem(2);
        // Clicking position 2 toggles that preselected photo off.
        grid.performItemClick(null, 2, 2);
        click(g.findViewById(R.id.confirm));
        ArrayList<String> kept = new ArrayList<>(paths);
        kept.remove(dropped);
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        assertEquals(kept, shadowOf(g).getResultIntent().getStringArrayListExtra("ResultList"));
        // The gallery's own result is handed back by hand, as with the first pick.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, shadowOf(g).getResultIntent());
        assertEquals(1, rows.getChildCount());
        assertEquals(4, ((LinearLayout) rows.getChildAt(0)).getChildCount());

        type(a, R.id.tel, "13700000000");
        click(a.findViewById(R.id.pay));
        Intent next = waitForStart();
        assertEquals(FillActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("THERAPY_ORDER", next.getStringExtra("type"));
        assertEquals("3", next.getStringExtra("orderId"));
        // The price travels as a string, 120.0 matching the 120.0元 shown.
        assertEquals("120.0", next.getStringExtra("price"));
        assertEquals(4, api("customer/therapyOrder/viewBookOrderDetails.do?orderId=3").getAsJsonArray("imgs").size());
    }

    @Test
    public void realPhotoShowsOnePagePerPicture() {
        Intent start = new Intent(app, ShowRealPhotoActivity.class)
                .putStringArrayListExtra("picList", new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg")));
        ViewPager pager = (ViewPager) launch(ShowRealPhotoActivity.class, start).findViewById(R.id.view_pager);
        // One page for each of the three paths given in picList.
        assertEquals(3, pager.getAdapter().getCount());
    }
}
