/*
 * Lists image paths from MediaStore, newest first, puts in front any chosen path the query missed,
 * and shows them in a grid whose taps toggle a path in and out of selected. The adapter reads
 * images and selected directly, so each tap needs only notifyDataSetChanged to redraw the check
 * boxes. Confirm returns selected in the order of choosing, the passed-in paths first.
 */
package com.drarotra.liliao.customer.utils.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.drarotra.liliao.customer.R;

import java.util.ArrayList;

import uwant.com.mylibrary.utils.ImageLoaderUtil;

/**
 * Picks images: the device's images in a grid, several selectable. The paths already chosen come in
 * "already_select_key"; the chosen paths go back as "ResultList" with RESULT_OK.
 */
public class GalleryImagesActivity extends Activity {
    private static final String ALREADY_SELECT_KEY = "already_select_key";
    private static final String RESULT_LIST = "ResultList";

    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private GalleryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_images);
        // Null when the caller passes no list; then nothing starts chosen.
        ArrayList<String> already = getIntent().getStringArrayListExtra(ALREADY_SELECT_KEY);
        if (already != null) {
            selected.addAll(already);
        }
        loadImages();
        // Chosen paths the query did not find stay in the grid, so they can be unchosen.
        for (String path : selected) {
            if (!images.contains(path)) {
                // Each missing path goes to the top, so several end up reversed: missing a then b
                // gives images [b, a, ...].
                images.add(0, path);
            }
        }
        GridView grid = (GridView) findViewById(R.id.grid);
        adapter = new GalleryAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // A tapped path is only added when absent, so selected holds each path once unless
                // the passed-in list repeats one.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else {
                    selected.add(path);
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Sends an empty list, not null, when nothing is chosen; leaving by back skips
                // this and the caller gets RESULT_CANCELED with no data.
                data.putStringArrayListExtra(RESULT_LIST, selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * The paths of the device's images, newest first.
     */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // With no cursor the grid shows only the passed-in paths.
        if (cursor == null) {
            return;
        }
        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // A missing DATA column (index -1) ends the loop before any row is read; rows with a null
        // path are skipped.
        while (index >= 0 && cursor.moveToNext()) {
            String path = cursor.getString(index);
            if (path != null) {
                images.add(path);
            }
        }
        cursor.close();
    }

    class GalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are FrameLayouts built below, with the image at child 0 and the check
            // box at child 1; the casts further down rely on that order.
            FrameLayout item = (FrameLayout) convertView;
            if (item == null) {
                // A square image with a check box in its corner.
                int size = getResources().getDisplayMetrics().widthPixels / 4;
                item = new FrameLayout(GalleryImagesActivity.this);
                ImageView image = new ImageView(GalleryImagesActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                CheckBox check = new CheckBox(GalleryImagesActivity.this);
                // The check box takes neither clicks nor focus, so taps reach the grid's item
                // listener and its state comes only from selected.
                check.setClickable(false);
                check.setFocusable(false);
                item.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            String path = images.get(position);
            // Each bind loads the image again from the file path, so a recycled cell shows its new
            // path's picture.
            ImageLoaderUtil.imageLoader((ImageView) item.getChildAt(0), "file://" + path);
            ((CheckBox) item.getChildAt(1)).setChecked(selected.contains(path));
            return item;
        }
    }
}
