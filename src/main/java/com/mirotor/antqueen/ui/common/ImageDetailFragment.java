package com.mirotor.antqueen.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One page of the image pagers: the picture at "url" (a local path for code 1 and 3, else a web
 * address). A tap closes the viewer, or with the panel flag toggles the pager's bars (broadcast
 * "com.mayi.layout"). The pager's save button (broadcast "com.mayi.imagedatail") saves the page
 * being shown to the gallery.
 */
public class ImageDetailFragment extends Fragment {

    private String url;
    private int code;
    private boolean withPanel;
    private ImageView imageView;

    private final BroadcastReceiver saveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getUserVisibleHint() && imageView != null) {
                saveImage();
            }
        }
    };

    public static ImageDetailFragment newInstance(String url, int code) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImageDetailFragment newInstance(String url, int code, int panel) {
        ImageDetailFragment fragment = newInstance(url, code);
        fragment.getArguments().putBoolean("panel", panel == 1);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments() != null ? getArguments().getString("url") : null;
        code = getArguments() != null ? getArguments().getInt("code") : 0;
        withPanel = getArguments() != null && getArguments().getBoolean("panel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withPanel) {
                    getActivity().sendBroadcast(new Intent("com.mayi.layout").setPackage(getActivity().getPackageName()));
                } else {
                    getActivity().finish();
                }
            }
        });
        if (url != null) {
            if (code == 1 || code == 3) {
                Glide.with(this).load(new File(url)).into(imageView);
            } else {
                Glide.with(this).load(url).into(imageView);
            }
        }
        IntentFilter filter = new IntentFilter("com.mayi.imagedatail");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(saveReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(saveReceiver, filter);
        }
        return imageView;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(saveReceiver);
        super.onDestroyView();
    }

    private void saveImage() {
        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) {
            bitmap = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) drawable).getBitmap();
        }
        String saved = null;
        if (bitmap != null) {
            try {
                saved = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "antqueen_" + System.currentTimeMillis(), null);
            } catch (RuntimeException e) {
                saved = null;
            }
        }
        Toast.makeText(getContext(), saved != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
