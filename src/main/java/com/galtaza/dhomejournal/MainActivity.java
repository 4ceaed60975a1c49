/*
 * Wires the drawer, the navigation view and the action bar to the one NavController of the
 * layout's NavHostFragment, so drawer picks, the bar title and the Up button all follow the
 * navigation graph. onCreate must finish this setup before onSupportNavigateUp can use
 * navController and appBarConfiguration.
 */
package com.galtaza.dhomejournal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

/**
 * Hosts the screens of the navigation graph, reached from the drawer.
 */
public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration appBarConfiguration;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        navController = navHostFragment.getNavController();
        // The six destinations listed are top-level: on them the action bar shows the drawer icon
        // instead of an Up arrow, and setOpenableLayout makes that icon open the drawer.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_transaction, R.id.nav_transaction_list,
                R.id.nav_automation, R.id.nav_automation_favorite, R.id.settings)
                .setOpenableLayout(drawer)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp opens the drawer on a top-level destination or pops the back stack elsewhere;
        // the activity's default handling runs only when it returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
