package com.galtaza.dhomejournal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.ui.home.HomeFragment;

import org.junit.Test;

public class HomeTest extends AppTestBase {
    @Test
    public void homeListsTheUsersPresetsOfTheGroup() {
        MainActivity main = openMain();
        Fragment home = screen(main);
        assertEquals(HomeFragment.class, home.getClass());
        RecyclerView list = home.requireView().findViewById(R.id.rePresets);
        TextView name = row(list, 1, 0).findViewById(R.id.tvPresetName);
        assertEquals("Makan siang", name.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
