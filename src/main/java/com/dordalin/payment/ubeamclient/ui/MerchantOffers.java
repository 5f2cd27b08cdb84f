/*
 * Reads a merchant's offers out of its extra-data map. parse copies the "profile_pic" URL and
 * decodes the "offersList" JSON array into four parallel arrays of titles, descriptions, image
 * URLs and expiries, one slot per offer. Getters return whatever parse left behind: before parse,
 * or when the map or list is absent, the arrays are null and the count is 0. Failures are
 * swallowed, so a bad offer leaves its slots null and an unreadable list leaves only the profile
 * URL set.
 */
package com.dordalin.payment.ubeamclient.ui;

import com.google.gson.Gson;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantOffers {

    String[] titles;
    String[] descriptions;
    String[] imageUrls;
    String[] expiries;
    /**
     * Equals the length of every array once offersList parses; stays 0 otherwise.
     */
    int offerCount;
    String profilePicUrl;
    MerchantModel merchantModel;

    public MerchantOffers(MerchantModel merchantModel) {
        this.merchantModel = merchantModel;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public int getOfferCount() {
        return offerCount;
    }

    public String[] getTitles() {
        return titles;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public String[] getDescriptions() {
        return descriptions;
    }

    public String[] getExpiries() {
        return expiries;
    }

    @SuppressWarnings({"unchecked"})
    public void parse() {
        try {
            Map<String, String> extraDataMap = merchantModel.getExtraData();
            if (extraDataMap == null) {
                return;
            }

            // Read independently of offersList, before any offer is parsed.
            if (extraDataMap.containsKey("profile_pic")) {
                profilePicUrl = extraDataMap.get("profile_pic");
            }

            Gson gson = new Gson();
            if (extraDataMap.containsKey("offersList")) {
                // Gson gives each array element as a map; an element that is not a JSON object
                // fails inside the loop, and only that offer is skipped.
                List<Map<String, String>> allOffersList =
                        new Gson().fromJson(extraDataMap.get("offersList"),
                                List.class);
                if (allOffersList != null) {
                    offerCount = allOffersList.size();
                    // Arrays are sized before filling, so an offer missing a key leaves null at
                    // its own index without shifting the others.
                    descriptions = new String[offerCount];
                    titles = new String[offerCount];
                    imageUrls = new String[offerCount];
                    expiries = new String[offerCount];

                    for (int i = 0; i < offerCount; i++) {
                        try {

                            Map<String, String> currentOffer = allOffersList.get(i);

                            // "text" must be a JSON string that itself contains JSON, and it is
                            // decoded a second time here. Example: {"text":"{\"title\":\"10% off\"}"}
                            // gives titles[i] = "10% off". If "text" is not a string, the cast fails
                            // and that offer's remaining entries stay null.
                            if (currentOffer.containsKey("text")) {

                                HashMap<String, String> textKeyValueMap =
                                        gson.fromJson(currentOffer.get("text"),
                                                HashMap.class);

                                // Each value must be a JSON string. Gson reads a number as a
                                // Double, and storing it here fails, which skips that offer's keys
                                // checked after it.
                                if (textKeyValueMap.containsKey("desc"))
                                    descriptions[i] = textKeyValueMap.get("desc");
                                if (textKeyValueMap.containsKey("title"))
                                    titles[i] = textKeyValueMap.get("title");
                                if (textKeyValueMap.containsKey("imageUrl"))
                                    imageUrls[i] = textKeyValueMap.get("imageUrl");
                                if (textKeyValueMap.containsKey("expiry"))
                                    expiries[i] = textKeyValueMap.get("expiry");
                            }
                        } catch (Exception offerEx) {
                            // This offer is skipped; the remaining offers are still read.
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }
}
