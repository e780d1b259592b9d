/*
 * Hosts the app's main screens in one container, behind a navigation drawer and a toolbar, and
 * switches them as drawer items or home-screen cards are chosen. Most switches go through
 * showFragment, which replaces the shown fragment and adds a back-stack entry; onBackPressed
 * undoes one by removing the shown fragment and popping. The drawer header shows the email of a
 * saved sign-in account, or else a sign-in prompt. The prompt starts an intent built from
 * signInClient, and onActivityResult (request 1001) stores the returned email. The QR scanner and
 * PDF screens open only after camera or storage permission, with requests 201 and 202 resolved in
 * onRequestPermissionsResult.
 */
package com.zenravik.sardwash.activity;

import android.Manifest;
import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInModeSwitchMap;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.zenravik.sardwash.R;
import app.fragment.AboutFragment;
import app.fragment.EResourceFragment;
import app.fragment.FaqFragment;
import app.fragment.HomeFragment;
import app.fragment.PdfHomeFragment;
import app.fragment.PdfListFragment;
import app.fragment.QrScanFragment;
import app.listeners.CameraPermissionListener;
import app.listeners.LanguageSelectListener;
import app.listeners.StoragePermissionListener;
import app.locale.LocaleContextHelper;
import app.prefs.PrefsHolder;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zenravik.sardwash.base.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import dialogs.ListPickerDialog;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        HomeFragment.OnHomeActionListener,
        PdfHomeFragment.OnPdfClassListener {

    public DrawerLayout drawerLayout;

    public NavigationView navigationView;

    /**
     * Shows the signed-in email, or the sign-in prompt; it reacts to taps only while no account is
     * known.
     */
    public TextView userNameView;
    public View rootLayout;

    public ActionBarDrawerToggle drawerToggle;

    /**
     * Built at the end of onCreate and read by the header's sign-in click listener.
     */
    public GoogleSignInClient signInClient;



    /**
     * The shared way of changing the main screen. Every call adds one back-stack entry, which
     * onBackPressed later pops.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The new screen replaces the one shown
        fragmentTransaction.replace(R.id.main_container, fragment, null);
        // The unnamed entry lets popBackStack undo this replace, bringing back the screen it
        // replaced.
        fragmentTransaction.addToBackStack(null);
        // commit schedules the change; it is not applied immediately.
        fragmentTransaction.commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code used when the header listener starts the sign-in intent.
        if (requestCode == 1001) {
            GoogleSignInResult result = SignInHelper.getSignInResultFromIntent(data);
            // account may be null when sign-in failed; the task below routes that case to the
            // error toast.
            GoogleSignInAccount acct = result.account;

            // Only a successful status with a non-null account takes the first branch. Otherwise
            // the task is built from result.status, and the catch below shows the error toast.
            Task<GoogleSignInAccount> task = result.status.isSuccess() && acct != null ?
                    Tasks.forResult(acct) :
                    Tasks.forException(ApiExceptionUtil.fromStatus(result.status));

            try {
                // Returns the account when the task succeeded, and otherwise throws the
                // ApiException built from the result's status.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                PrefsHolder prefsHolder = PrefsHolder.getInstance(getApplicationContext());

                // The email is saved under "E_MAIL"; apply writes it in the background.
                prefsHolder.preferences.edit().putString("E_MAIL", account.email).apply();

                userNameView.setText(account.email);
                // Once signed in, the header stops responding to taps, so sign-in cannot be
                // started again.
                userNameView.setClickable(false);

                AppUtils.showToast(getApplicationContext(), "Google Sign In Successfully");
            } catch (ApiException e) {
                AppUtils.showToast(getApplicationContext(), "Error In Google Sign In");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        rootLayout = findViewById(R.id.rootLayout);
        // The toggle ties the toolbar's drawer button to drawerLayout; the two strings describe
        // the open and close actions for accessibility.
        drawerToggle = new ActionBarDrawerToggle(MainActivity.this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle indicator with the drawer state
        drawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are handled by onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(MainActivity.this);

        View headerView = navigationView.getHeaderView(0);

        userNameView = headerView.findViewById(R.id.userProfileName_text);
        // A non-null saved account means sign-in already succeeded earlier, so the header shows
        // its email instead of the prompt.
        GoogleSignInAccount acct = Storage.getInstance(this).getSavedDefaultGoogleSignInAccount();
        if (acct != null) {
            userNameView.setText(acct.email);
            userNameView.setClickable(false);
        } else {
            userNameView.setText(getResources().getString(R.string.signin));
            userNameView.setClickable(true);
            // The listener reads signInClient when tapped, which works because onCreate has
            // assigned it by then.
            userNameView.setOnClickListener(view -> {
                GoogleSignInClient client = signInClient;
                Context clientContext = client.context;
                Intent signInIntent;
                // client.implementationMode() is 1-based, hence the -1 when indexing. Case 1 sets the
                // APPAUTH_SIGN_IN action, case 2 uses the plain intent, and anything else sets
                // NO_IMPL.
                switch (SignInModeSwitchMap.cases[client.implementationMode() - 1]) {
                    case 1: {
                        GoogleSignInOptions clientOptions = client.options;
                        SignInHelper.logger.debug("getFallbackSignInIntent()");
                        signInIntent = SignInHelper.getSignInIntent(clientContext, clientOptions);
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        signInIntent = SignInHelper.getSignInIntent(clientContext, client.options);
                        break;
                    default: {
                        GoogleSignInOptions clientOptions = client.options;
                        SignInHelper.logger.debug("getNoImplementationSignInIntent()");
                        signInIntent = SignInHelper.getSignInIntent(clientContext, clientOptions);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // The result comes back to onActivityResult under request code 1001.
                startActivityForResult(signInIntent, 1001);
            });
        }

        // Menu items are checked by position throughout: 0 home, 1 about, 2 eResources, 3 FAQ and
        // 4 QR scanner, as onOptionSelected shows. Reordering the drawer menu means updating these
        // indexes.
        navigationView.getMenu().getItem(0).setChecked(true);

        //Set Default Fragment in Container
        // A re-created activity gets its screens back from the fragment manager.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Home is added without a back-stack entry, so it stays as the base screen under the
            // entries that showFragment adds.
            fragmentTransaction.add(R.id.main_container, new HomeFragment());
            fragmentTransaction.commit();
        }

        //Google Sign In
        // Build the sign-in options from the default ones with an extra scope added
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // checkNotNull throws NullPointerException on null, so the code below can read the
        // defaults' fields directly.
        Preconditions.checkNotNull(defaults);
        ArrayList defaultScopes = defaults.scopes;
        // Copying the scopes into a HashSet means adding a scope that is already present makes no
        // duplicate.
        HashSet scopes = new HashSet<>(defaultScopes);
        boolean serverAuthCodeRequested = defaults.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaults.forceCodeForRefreshToken;
        boolean idTokenRequested = defaults.idTokenRequested;
        String serverClientId = defaults.serverClientId;
        Account account = defaults.account;
        String hostedDomain = defaults.hostedDomain;
        // The default options' extensions are regrouped into a map keyed by their type before
        // being passed to the new options.
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaults.extensions);
        String logSessionId = defaults.logSessionId;
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When both games scopes are present, games-lite is dropped.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES) && scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
            scopes.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
        }
        // SCOPE_EMAIL was just added, so scopes is never empty here. The condition therefore reduces to
        // idTokenRequested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        // The set goes back into a list because the options constructor takes the scopes as a
        // list.
        ArrayList scopeList = new ArrayList<>(scopes);
        GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeList, account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
                logSessionId);
        Preconditions.checkNotNull(gso);

        // The client is built from this activity and the new options, and is stored for the
        // header's sign-in listener.
        signInClient = new GoogleSignInClient(this, gso);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the feedback item is handled here; every item still falls through to super below.
        if (id == R.id.action_feedback) {
            String to = getResources().getString(R.string.mail_pack);
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // A mailto: URI with ACTION_SENDTO limits the choice to email apps. The address comes
            // from the mail_pack string.
            intent.setData(Uri.parse("mailto:" + to));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                AppUtils.showToast(this, getResources().getString(R.string.not_found_msg));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The title goes back to the app name on every back press, before any branch is chosen.
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);

        // An open drawer closes first. On HomeFragment back is dispatched. Any other screen is
        // removed, Home is re-checked, and one back-stack entry is popped.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (fragment instanceof HomeFragment) {
                // On the base Home screen, the press is handed to the dispatcher's default back
                // handling.
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                // Home is re-checked no matter which screen the pop brings back.
                navigationView.getMenu().getItem(0).setChecked(true);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Removing the shown fragment and then popping reverses the last showFragment. For
                // example, after Home and then FAQ, back removes FAQ and the pop restores Home.
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();

                // Pop the back stack
                androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack();
            }
        }
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The current fragment is checked in each branch, so choosing the screen already shown
        // adds no duplicate back-stack entry.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);

        if (id == R.id.nav_home) {
            if (!(fragment instanceof HomeFragment)) {
                HomeFragment homeFragment = new HomeFragment();
                showFragment(homeFragment);
            }
        } else if (id == R.id.nav_how_to_use) {
            if (!(fragment instanceof AboutFragment)) {
                AboutFragment aboutFragment = new AboutFragment();
                showFragment(aboutFragment);
            }
        } else if (id == R.id.nav_eResources) {
            if (!(fragment instanceof EResourceFragment)) {
                EResourceFragment eResourceFragment = new EResourceFragment();
                showFragment(eResourceFragment);
            }
        } else if (id == R.id.nav_faq) {
            if (!(fragment instanceof FaqFragment)) {
                FaqFragment faqFragment = new FaqFragment();
                showFragment(faqFragment);
            }
        } else if (id == R.id.nav_qrcode) {
            if (!(fragment instanceof QrScanFragment)) {
                QrScanFragment qrScanFragment = new QrScanFragment();
                showFragment(qrScanFragment);
            }
        } else if (id == R.id.nav_pdf_files) {
            if (!(fragment instanceof PdfHomeFragment)) {
                // The PDF screens open only once write access to external storage is granted.
                int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                    // When Android advises explaining the request, a dialog is shown first, and
                    // its OK button is handled by StoragePermissionListener.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //Show Information about why you need the permission
                        AlertDialog dialog = new AlertDialog.Builder(this).create();
                        dialog.setTitle("Need Download Permission");
                        dialog.setMessage("you Have To Grant Permission In Order To Download File");
                        StoragePermissionListener listener = new StoragePermissionListener(this);
                        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", listener);
                        dialog.show();
                    } else {
                        // Request code 202 is handled in onRequestPermissionsResult, which opens
                        // PdfHomeFragment on grant.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 202);
                    }
                } else {
                    PdfHomeFragment classListFragment = new PdfHomeFragment();
                    showFragment(classListFragment);
                }
            }
        } else if (id == R.id.nav_chng_lang) {
            // The drawer is closed before the picker opens. This branch returns early, so the
            // close at the end of the method does not run twice.
            drawerLayout.closeDrawer(GravityCompat.START);
            ArrayList<String> languageList = new ArrayList<>();
            languageList.add(getResources().getString(R.string.english));
            languageList.add(getResources().getString(R.string.hindi));

            String dialogTitle = getString(R.string.language_hint);

            ListPickerDialog languagePicker = new ListPickerDialog(MainActivity.this);

            languagePicker.titleView.setTextColor(getResources().getColor(R.color.colorWhite));

            languagePicker.setHeaderColor(getResources().getColor(R.color.colorPrimary));
            languagePicker.setTitle(dialogTitle);
            // The same list is given to the picker and to LanguageSelectListener, so both see the
            // same two entries in the same order.
            languagePicker.setItems(languageList, new LanguageSelectListener(this, languageList));
            languagePicker.show();
            return true;
        } else if (id == R.id.nav_exit) {
            // finish ends the activity; the drawer close below still runs first, in this same
            // call.
            finish();
        }

        // Returning true marks the tapped item as selected in the drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 201 comes from the camera request in onOptionSelected. It opens the QR scanner on grant;
        // on denial it shows a toast and closes the activity.
        if (requestCode == 201) {
            // grantResults can be empty when the request is cancelled, so its length is checked
            // before reading the first result.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                showFragment(new QrScanFragment());
            else {
                Toast.makeText(this, "you have denied the permission", Toast.LENGTH_SHORT).show();
                finish();
            }

        } else if (requestCode == 202) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                showFragment(new PdfHomeFragment());
            else {
                Toast.makeText(this, "you have denied the permission", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextHelper.applyLocale(newBase));
    }

    @Override
    public void onOptionSelected(int id) {
        if (id == R.id.cardView_eresourse) {
            EResourceFragment eResourceFragment = new EResourceFragment();
            showFragment(eResourceFragment);
            navigationView.getMenu().getItem(2).setChecked(true);
        } else if (id == R.id.cardView_aboutTheApp) {
            AboutFragment aboutFragment = new AboutFragment();
            showFragment(aboutFragment);
            navigationView.getMenu().getItem(1).setChecked(true);
        } else if (id == R.id.cardView_faqs) {
            FaqFragment faqFragment = new FaqFragment();
            showFragment(faqFragment);
            navigationView.getMenu().getItem(3).setChecked(true);
        } else if (id == R.id.gallery_touch) {
            // The gallery is a separate activity, so it adds no entry to this activity's fragment
            // back stack.
            Intent intent = new Intent(this, GalleryActivity.class);
            startActivity(intent);
        } else if (id == R.id.button_exit) {
            finish();
        } else if (id == R.id.nav_home) {
            HomeFragment homeFragment = new HomeFragment();
            showFragment(homeFragment);
            navigationView.getMenu().getItem(0).setChecked(true);
        } else if (id == R.id.cardView_qrcodeScanner) {
            // The QR item is checked before permission is known, so it stays checked even when the
            // scanner does not open yet.
            navigationView.getMenu().getItem(4).setChecked(true);
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    //Show Information about why you need the permission
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.setTitle("Need Camera Permission");
                    dialog.setMessage("you Have To Grant The Camera Permission In Order To Scan QR Code");
                    CameraPermissionListener listener = new CameraPermissionListener(this);
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", listener);
                    dialog.show();
                } else {
                    // The answer arrives in onRequestPermissionsResult under request code 201.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 201);
                }
            } else {
                QrScanFragment qrScanFragment = new QrScanFragment();
                showFragment(qrScanFragment);
            }
        }
    }

    @Override
    public void onPdfClassSelected(int position, String className) {
        // The position is passed as text; for example, position 3 becomes "param1" = "3", stored
        // next to className in the fragment's arguments.
        String param1 = "" + position;
        PdfListFragment pdfListFragment = new PdfListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("className", className);
        pdfListFragment.setArguments(bundle);
        showFragment(pdfListFragment);
    }


}
