/*
 * Provides a blocking image download used for notifications and the two fixed catalogues of
 * newspapers the grid shows. Each catalogue method clears the list it is given, fills it with
 * NewsPaper entries made of display name, site Uri and logo drawable, and returns that same list.
 * The add calls, not the declaration order, decide grid positions: local papers start with ABP and
 * national papers with Times of India.
 */
package com.altalin.marathinews.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.altalin.marathinews.R;
import com.altalin.marathinews.model.NewsPaper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Utilities {

    /**
     * Opens an HTTP connection to src and decodes the response body into a Bitmap, blocking the
     * calling thread until the transfer ends.
     */
    public static Bitmap getBitmapFromURL(String src) {
        // Stays null on every failure path shown here, so callers test for null instead of
        // catching.
        Bitmap myBitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null when the body is not a decodable image, and that also
            // reaches the caller as null.
            myBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            connection.disconnect();
        } catch (IOException e) {}

        return myBitmap;
    }


    /**
     * Takes a raw ArrayList, so the adds compile without type checks, and the caller must pass a
     * list meant for NewsPaper items. It fills the list with 12 local papers and returns the same
     * object; NewsPaperFragment ignores the return value and keeps its own reference.
     */
    public static List<NewsPaper> localNewspapers(ArrayList mNewsPapers) {
        // Clearing first keeps repeated calls on one list from doubling its entries: a second call
        // still leaves 12.
        mNewsPapers.clear();

        // The arguments are display name, link Uri and drawable id, which the adapter and the
        // click listener later read back.
        NewsPaper lokmat = new NewsPaper(
                "Lokmat",
                Uri.parse("http://m.lokmat.com/"),
                R.drawable.ic_lokmat);

        NewsPaper sakal = new NewsPaper(
                "Sakal",
                Uri.parse("http://beta1.esakal.com/"),
                R.drawable.ic_sakal);

        NewsPaper abp = new NewsPaper(
                "ABP",
                Uri.parse("http://abpmajha.abplive.in/"),
                R.drawable.ic_abp);

        NewsPaper mbt = new NewsPaper(
                "Maharashtra Times",
                Uri.parse("http://www.mtmobile.in/regular/index.php"),
                R.drawable.ic_mbt);


        NewsPaper loksatta = new NewsPaper(
                "Loksatta",
                Uri.parse("http://m.loksatta.com/"),
                R.drawable.ic_loksatta);

        NewsPaper divyaMarathi = new NewsPaper(
                "Divya Marathi",
                Uri.parse("http://m.divyamarathi.bhaskar.com/"),
                R.drawable.ic_divya_marathi_new);

        NewsPaper zeeNews = new NewsPaper(
                "Zee News",
                Uri.parse("http://zeenews.india.com/marathi"),
                R.drawable.ic_zee);

        // Shares its name and logo with the national Jagran entry but has a different link.
        NewsPaper jagranMaharastra = new NewsPaper(
                "Jagran",
                Uri.parse("http://m.jagran.com/maharashtra.php"),
                R.drawable.ic_jagran);

        NewsPaper prahaar = new NewsPaper(
                "Prahaar",
                Uri.parse("http://prahaar.in/"),
                R.drawable.ic_prahaar);

        NewsPaper tarunBharat = new NewsPaper(
                "Tarun Bharat",
                Uri.parse("http://www.tarunbharat.com/"),
                R.drawable.ic_tarunbharat);


        NewsPaper googleNews = new NewsPaper(
                "Google News",
                Uri.parse("https://news.google.co.in/news/section?geo=maharashtra"),
                R.drawable.ic_googlenews);

        NewsPaper dainikAikya = new NewsPaper(
                "Aikya",
                Uri.parse("http://www.dainikaikya.com/"),
                R.drawable.ic_aikya);

        // Add order sets grid order: ABP takes position 0 and Aikya position 11, the last.
        mNewsPapers.add(abp);
        mNewsPapers.add(sakal);
        mNewsPapers.add(lokmat);
        mNewsPapers.add(loksatta);
        mNewsPapers.add(mbt);
        mNewsPapers.add(divyaMarathi);
        mNewsPapers.add(zeeNews);
        mNewsPapers.add(jagranMaharastra);
        mNewsPapers.add(prahaar);
        mNewsPapers.add(tarunBharat);
        mNewsPapers.add(googleNews);
        mNewsPapers.add(dainikAikya);

        return mNewsPapers;
    }


    /**
     * Works like localNewspapers but fills the list with 18 national papers.
     */
    public static List<NewsPaper> nationalNewspapers(ArrayList mNewsPapers) {
        // Cleared for the same reason as in localNewspapers, so the list holds 18 entries after
        // any number of calls.
        mNewsPapers.clear();

        NewsPaper theHindu = new NewsPaper(
                "The Hindu",
                Uri.parse("http://m.thehindu.com/"),
                R.drawable.ic_thehindu);

        NewsPaper abpLive = new NewsPaper(
                "ABP Live",
                Uri.parse("http://www.abplive.in/"),
                R.drawable.ic_abplive);

        NewsPaper hindustanTimes = new NewsPaper(
                "Hindustan Times",
                Uri.parse("http://www.hindustantimes.com/"),
                R.drawable.ic_ht);

        NewsPaper jagran = new NewsPaper(
                "Jagran",
                Uri.parse("http://m.jagran.com/"),
                R.drawable.ic_jagran);

        NewsPaper dainikBhaskar = new NewsPaper(
                "Dainik Bhaskar",
                Uri.parse("http://m.bhaskar.com/"),
                R.drawable.ic_bhaskar);

        NewsPaper navbharatTimes = new NewsPaper(
                "Navbharat Times",
                Uri.parse("http://m.nbt.in/text/index.php"),
                R.drawable.ic_nbt);

        // Zee News and Jagran also appear in the local list, with the same logos and different
        // links.
        NewsPaper zeeNews = new NewsPaper(
                "Zee News",
                Uri.parse("http://zeenews.india.com/"),
                R.drawable.ic_zee);

        NewsPaper ibnNews = new NewsPaper(
                "IBN Live",
                Uri.parse("http://m.ibnlive.com/"),
                R.drawable.ic_ibn);

        NewsPaper oneIndia = new NewsPaper(
                "One India",
                Uri.parse("http://news.oneindia.in/"),
                R.drawable.ic_oneindia);

        NewsPaper hindustanHindi = new NewsPaper(
                "Hindustan Hindi",
                Uri.parse("http://www.livehindustan.com/"),
                R.drawable.ic_livehindustan);

        NewsPaper amarUjala = new NewsPaper(
                "Amar Ujala",
                Uri.parse("http://m.amarujala.com/"),
                R.drawable.ic_amarujala);

        NewsPaper toi = new NewsPaper(
                "Times of India",
                Uri.parse("http://m.timesofindia.com"),
                R.drawable.ic_toi);

        NewsPaper economicTimes = new NewsPaper(
                "Economic Times",
                Uri.parse("http://m.economictimes.com/"),
                R.drawable.ic_et);

        NewsPaper indianExpress = new NewsPaper(
                "The Indian Express",
                Uri.parse("http://indianexpress.com/"),
                R.drawable.ic_indianexpress);

        NewsPaper aajTak = new NewsPaper(
                "Aaj Tak",
                Uri.parse("http://m.aajtak.in/index.jsp"),
                R.drawable.ic_aajtak);

        NewsPaper ndtv = new NewsPaper(
                "NDTV",
                Uri.parse("http://m.ndtv.com/"),
                R.drawable.ic_ndtv);

        NewsPaper deccanHerald = new NewsPaper(
                "Deccan Herald",
                Uri.parse("http://m.deccanherald.com/"),
                R.drawable.ic_deccan);

        NewsPaper indiaToday = new NewsPaper(
                "Indian Today",
                Uri.parse("http://m.indiatoday.in/"),
                R.drawable.ic_indiatoday);

        // Times of India lands at position 0 and IBN Live at 17; each of the 18 declared entries
        // is added exactly once.
        mNewsPapers.add(toi);
        mNewsPapers.add(abpLive);
        mNewsPapers.add(aajTak);
        mNewsPapers.add(ndtv);
        mNewsPapers.add(indiaToday);
        mNewsPapers.add(indianExpress);
        mNewsPapers.add(deccanHerald);
        mNewsPapers.add(navbharatTimes);
        mNewsPapers.add(economicTimes);
        mNewsPapers.add(theHindu);
        mNewsPapers.add(dainikBhaskar);
        mNewsPapers.add(oneIndia);
        mNewsPapers.add(amarUjala);
        mNewsPapers.add(jagran);
        mNewsPapers.add(zeeNews);
        mNewsPapers.add(hindustanHindi);
        mNewsPapers.add(hindustanTimes);
        mNewsPapers.add(ibnNews);


        // Returns the argument itself, not a copy.
        return mNewsPapers;
    }
}
