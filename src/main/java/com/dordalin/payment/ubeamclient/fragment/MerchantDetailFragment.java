/*
 * Shows one merchant's details taken from the fragment arguments: name, phone, address, distance,
 * picture and offer lines. Tapping the location opens a maps app, tapping the phone opens the
 * dialer, and tapping pay opens SelectPaymentMethodFragment in AIR mode, but only for users with
 * an OTP account. When the fragment is opened from the home screen, it immediately replaces itself
 * with that payment screen and passes on the sound-pay extras. onCreateView sets the image loader
 * before bindViews, and bindViews calls loadOffers before it reads imageUrl, offerCount and
 * offerLines. The favourite toggle is saved on the merchant model, and request code 1 in
 * onActivityResult is forwarded to the last payment screen created here.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.adapter.MerchantOfferAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.ui.MerchantOffers;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import app.util.log.Logger;

import java.util.Locale;
import java.util.Objects;

public class MerchantDetailFragment extends androidx.fragment.app.Fragment {
    private static final String TAG = MerchantDetailFragment.class.getSimpleName();
    private MerchantModel merchant;
    private TextView merchantPhone;
    private TextView merchantName;
    private TextView merchantNameHeader;
    private TextView merchantAddress;
    private TextView merchantDistance;
    /**
     * Holds the last SelectPaymentMethodFragment created by the pay tap or by openAirPayOffers;
     * onActivityResult forwards request code 1 to it, and stays null until one of those runs.
     */
    private SelectPaymentMethodFragment offersFragment;
    private String imageUrl;
    private NetworkImageView merchantPicture;
    /**
     * A value of 0 in either user coordinate makes populateViews fall back to the merchant's
     * stored distance instead of computing one.
     */
    private double userLatitude;
    private double userLongitude;
    ImageLoader requestQueue;
    /**
     * These three sound-pay values are forwarded by openAirPayOffers only when usoundPay is true.
     */
    private Long usoundMerchantId;
    private boolean usoundPay;
    private String usoundPayAmount;
    /**
     * Filled by loadOffers; the offers list gets an adapter only when this is above zero.
     */
    private int offerCount = 0;
    private View payWrapper;
    private ListView offersList;
    private String[] offerLines;
    private boolean fromHomeScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.merchant_detail, container,
                false);

        // Must be set before bindViews, which passes it to setImageUrl for the merchant picture.
        requestQueue = VolleyManager.getInstance(getActivity().getApplicationContext(),
                ServerEnvironment.PRODUCTION).getImageLoader();
        // The merchant argument is required whenever the fragment is not opened from the home
        // screen, because the favourite setup below dereferences it outside the try block.
        merchant = (MerchantModel) getArguments().getSerializable("merchant");
        userLatitude = getArguments().getDouble("userLatitude");
        userLongitude = getArguments().getDouble("userLongitude");
        // Bundle.getLong returns 0 when the key is absent, so this is autoboxed to 0 rather than
        // null.
        usoundMerchantId = getArguments().getLong("UsoundMerchantId");
        usoundPay = getArguments().getBoolean("isUsoundPay");
        usoundPayAmount = getArguments().getString("isUsoundPayAmount");
        fromHomeScreen = getArguments().getBoolean("isFromHomeScreen", false);


        // The replace transaction is only scheduled here, so the rest of onCreateView still runs
        // and returns a view for a fragment that is about to be replaced.
        if (fromHomeScreen) {
            openAirPayOffers();
        }

        // Any exception from binding, populating or wiring is swallowed, so a failure midway skips
        // the later steps (for example, no click listeners if populateViews throws), while the
        // close button and favourite icon below are still set up.
        try {
            bindViews(rootView);
            populateViews();
            setupClickListeners(rootView);
        } catch (Exception e) {
            // view setup failures are ignored
        }

        rootView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through the activity's back handling rather than popping a specific
                // transaction.
                getActivity().onBackPressed();
            }
        });

        final ImageView favIcon = rootView.findViewById(R.id.icn_merchant_fav);
        // The favourite icon is set and made tappable only when the fragment was not opened from
        // the home screen; otherwise it keeps the layout's default image.
        if(!fromHomeScreen){
            if(merchant.isFav()){
            favIcon.setImageResource(R.drawable.ic_action_heart_blue);
             }
        else{
            favIcon.setImageResource(R.drawable.ic_action_heart);
            }

            favIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap flips the flag, swaps the icon to match, and persists the merchant
                    // immediately with save().
                    if (merchant.isFav()) {
                        merchant.setFav(false);
                        favIcon.setImageResource(R.drawable.ic_action_heart);
                    } else {
                        merchant.setFav(true);
                        favIcon.setImageResource(R.drawable.ic_action_heart_blue);
                    }
                    merchant.save();

                }
            });

        }

        return rootView;
    }

    private void setupClickListeners(View rootView) {
        // A coordinate of exactly 0 counts as "no location", so a merchant on the equator or prime
        // meridian gets no map link.
        if (merchant.getMerchantLatitude() != 0 && merchant.getMerchantLongitude() != 0 && merchant.getMerchantName() != null) {
            LinearLayout locWrapper = rootView
                    .findViewById(R.id.merchant_location_wrapper);
            final Float latitude = merchant.getMerchantLatitude();
            final Float longitude = merchant.getMerchantLongitude();
            final String name = merchant.getMerchantName();
            Logger.info(TAG, "merchantname = " + name);
            locWrapper.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Open Maps
                    String mapInterest = String.format(Locale.ENGLISH,
                            "geo:%f,%f?z=%d&q=%f,%f (%s)", latitude, longitude,
                            15, latitude, longitude, name);
                    // Locale.ENGLISH keeps '.' as the decimal separator in the geo URI; for
                    // example lat 12.5, lon 77.25, name "Cafe" gives
                    // "geo:12.500000,77.250000?z=15&q=12.500000,77.250000 (Cafe)".
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mapInterest));
                    // With no app to handle the geo URI, the tap does nothing.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // no app available to show the location
                    }
                }
            });
        }

        LinearLayout phonewrapper = rootView.findViewById(R.id.merchant_phone_wrapper);
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        if (merchant.getMsisdn() != null) {
            final String phoneNumber = merchant.getMsisdn();
            Logger.info(TAG, "phoneNumber = " + phoneNumber);

            phonewrapper.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // no app available to dial the number
                    }
                }
            });
        }

        payWrapper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.info(TAG, "merchant Payment item clicked");


                // Users without an OTP account get an informational dialog and stay on this
                // screen.
                if (!AccountModel.hasOtpAccount()) {
                    showMessage(getActivity().getResources().getString(R.string.msg_not_eligible_for_air_pay));
                    return;
                }


                // Unlike openAirPayOffers, this path passes no sound-pay extras.
                Bundle args = new Bundle();
                args.putSerializable("merchant", merchant);
                args.putInt("mode", TransactionModel.PaymentMode.AIR.getValue());

                offersFragment = new SelectPaymentMethodFragment();
                offersFragment.setArguments(args);

                androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();

                // Without addToBackStack, pressing back does not bring this detail fragment back.
                fragmentTransaction.replace(R.id.container, offersFragment, "offersFragment");
                fragmentTransaction.commit();
            }

        });


    }

    /**
     * Distance from the Merchant
     */
    private String formatDistance(String merchantDistance) {
        // parseDouble throws NumberFormatException on non-numeric input; the formats use the
        // default locale, so the decimal separator follows the device settings.
        double distance = Double.parseDouble(merchantDistance);
        String distanceFormatted;
        // Values over 1000 are shown in kilometres (2500 gives "2.50 km"), other non-zero values
        // in metres (350.5 gives "350.50 m").
        if (distance > 1000) {
            distance = distance / 1000;
            distanceFormatted = String.format("%2.2f km", distance);
        } else if ((distance < 1000) && (distance != 0.0)) {
            distanceFormatted = String.format("%2.2f m", distance);
        } else {
            // For exactly 0 or exactly 1000, the text comes from the merchant's stored distance
            // field, not from the parameter, with " m" appended.
            distanceFormatted = merchant.getMerchantDistance() + " m";
        }
        return distanceFormatted;
    }

    private void showMessage(String mesg) {

        // The dismiss and positive callbacks are empty, so the dialog only informs and the title
        // stays blank.
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title("");
        builder.content(mesg);
        builder.positiveText("Ok");
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {

            }
        });

        builder.show();

    }

    private void populateViews() {
        merchantNameHeader.setText(merchant.getMerchantName());
        merchantPhone.setText(merchant.getMsisdn());
        // A distance computed from live coordinates is preferred; otherwise the stored distance is
        // used, and if that is null too the distance view keeps its layout text.
        if (userLatitude != 0 && userLongitude != 0) {
            merchantDistance.setText(computeDistance(merchant.getMerchantLongitude(),
                    merchant.getMerchantLatitude(), userLongitude, userLatitude));
        } else if (merchant.getMerchantDistance() != null) {
            merchantDistance.setText(formatDistance(merchant.getMerchantDistance()));
        }
        merchantName.setText(merchant.getMerchantName());
        if (merchant.getMerchantAddress() != null) {
            // Line feeds and carriage returns are removed, then runs of two or more whitespace
            // characters collapse to one space: "12 Main St\r\n  Block B" becomes "12 Main St
            // Block B", while "St\nBlock" becomes "StBlock".
            String merchantAddress1 = merchant.getMerchantAddress().replaceAll("\\n", "");
            String merchantAddress2 = merchantAddress1.replaceAll("\\r", "");
            merchantAddress2 = merchantAddress2.replaceAll("\\s{2,}", " ");

            merchantAddress.setText(merchantAddress2);
        }
    }

    private void loadOffers() {
        // MerchantOffers parses the merchant's offer data; the count, picture URL and description
        // lines it yields are read by bindViews right after this call.
        MerchantOffers offers = new MerchantOffers(merchant);
        offers.parse();
        offerCount = offers.getOfferCount();
        imageUrl = offers.getProfilePicUrl();
        offerLines = offers.getDescriptions();

    }

    private void openAirPayOffers() {


        // Called from onCreateView before any views are bound, so the ineligible case shows a
        // dialog and leaves this detail screen in place.
        if (!AccountModel.hasOtpAccount()) {
            showMessage(getActivity().getResources().getString(R.string.msg_not_eligible_for_air_pay));
            return;
        }
        // Enables onPrepareOptionsMenu, which clears the menu when the fragment was opened from
        // the home screen.
        setHasOptionsMenu(true);
        Bundle args = new Bundle();
        args.putSerializable("merchant", merchant);
        args.putInt("mode", TransactionModel.PaymentMode.AIR.getValue());
        if (usoundPay) {
            args.putLong("UsoundMerchantId", usoundMerchantId);
            args.putBoolean("isUsoundPay", usoundPay);
            args.putString("isUsoundPayAmount", usoundPayAmount);
        }
        offersFragment = new SelectPaymentMethodFragment();
        offersFragment.setArguments(args);

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();

        fragmentTransaction.replace(R.id.container, offersFragment, "offersFragment");
        fragmentTransaction.commit();


    }

    /**
     * Besides looking up views, this loads the offers and starts the picture request, so it must
     * run after requestQueue and merchant are set.
     */
    private void bindViews(View rootView) {

        merchantNameHeader = rootView.findViewById(R.id.merchant_name_header);
        merchantPhone = rootView.findViewById(R.id.txt_merchantphone);
        merchantDistance = (TextView) rootView.findViewById(R.id.txt_merchantdistance);
        merchantName = rootView.findViewById(R.id.merchant_name);
        merchantAddress = rootView.findViewById(R.id.merchant_address);

        LinearLayout offerLayout = rootView.findViewById(R.id.layout_offer);
        merchantPicture = rootView.findViewById(R.id.layout_merchant_pic_detail);
        payWrapper = rootView.findViewById(R.id.merchant_pay_wrapper);

        // The default image is shown until the network image loads, or if it fails.
        merchantPicture.setDefaultImageResId(R.drawable.ic_ultra);
        // Must run before the checks below, because it sets imageUrl, offerCount and offerLines.
        loadOffers();
        // Both a null and an empty URL fall back to the fixed background image.
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageUrl = "https://m.walletapp.example/images/bg.jpg";
        }
        Logger.info(TAG, "Merchant Url" + imageUrl);
        merchantPicture.setImageUrl(imageUrl, requestQueue);

        if (offerCount > 0) {
            MerchantOfferAdapter offerAdapter = new MerchantOfferAdapter(getActivity(), offerLines);
            offersList = rootView.findViewById(R.id.offersList);
            offersList.setAdapter(offerAdapter);
            offersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Logger.info(TAG, "merchant offer item clicked");

                    Bundle args = new Bundle();
                    args.putSerializable("merchant", merchant);
                    // The tapped row index is passed as "position" along with the merchant.
                    args.putInt("position", position);

                    MerchantOffersFragment offersFragment = new MerchantOffersFragment();
                    offersFragment.setArguments(args);

                    androidx.fragment.app.FragmentTransaction fragmentTransaction =
                            getActivity().getSupportFragmentManager().beginTransaction();

                    fragmentTransaction.replace(R.id.container, offersFragment, "offersFragment");
                    // Unlike the payment screens, this transaction is added to the back stack, so
                    // pressing back returns to the merchant detail.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
        }

    }

    /**
     * Takes longitude before latitude; distanceTo returns metres as a float, which is turned into
     * a string and parsed again by formatDistance, so 2500.0 gives "2.50 km".
     */
    private String computeDistance(double longitude, double latitude, double userLong,
                                   double userLat) {
        Location merchantUserLoc = new Location("userloc");
        merchantUserLoc.setLatitude(userLat);
        merchantUserLoc.setLongitude(userLong);
        Location merchantloc = new Location("merchantloc");
        merchantloc.setLatitude(latitude);
        merchantloc.setLongitude(longitude);
        return formatDistance(Double.toString(merchantUserLoc.distanceTo(merchantloc)));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This is only reached after openAirPayOffers has called setHasOptionsMenu, which it does
        // only for users with an OTP account.
        if (fromHomeScreen) {
            menu.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is forwarded to the last payment screen created here and is dropped if
        // none exists; other codes go to the default handling.
        if (requestCode == 1) {
            if (offersFragment != null) {
                offersFragment.onActivityResult(requestCode, resultCode, data);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        if (getActivity() != null) {
            // Runs on every resume: the host must be a BaseDrawerActivity with a support action
            // bar, or the cast or requireNonNull throws; when the drawer toggle exists, its
            // hamburger icon is replaced by an up arrow.
            Objects.requireNonNull(((BaseDrawerActivity) getActivity()).getSupportActionBar()).hide();
            if (((BaseDrawerActivity) getActivity()).drawerToggle != null) {
                ((BaseDrawerActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
                ((BaseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

    }
}
