package com.zentetro.tenvpn.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentetro.tenvpn.R;

import f.q.o;
import f.q.u;

import app.vpn.core.ui.gallery.GalleryViewModel;

public class GalleryFragment extends Fragment {

    public GalleryViewModel galleryViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel = new u(this).a(GalleryViewModel.class);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        // final so the anonymous class below can capture it.
        final TextView textView = root.findViewById(R.id.text_gallery);
        galleryViewModel.text.d(getViewLifecycleOwner(), new o() {
            @Override
            public void a(Object o_s) {
                // Values arrive untyped; anything that is not a String throws ClassCastException
                // here.
                String text = (String) o_s;
                textView.setText(text);
            }
        });
        return root;
    }
}
