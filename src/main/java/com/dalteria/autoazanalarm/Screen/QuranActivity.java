/*
 * Shows a scrollable, searchable list of the Quran's 114 surahs, labelled in Bengali, on a screen
 * with a toolbar. onCreate inflates the layout and sets up the toolbar, then calls populateSurahs.
 * That method builds the in-memory list of SuraItem entries, feeds it to a vertical RecyclerView
 * through a SuraAdapter, and attaches an ItemClickListener for taps. When the options menu is
 * built, the search action's SearchView is stored and given a QuranSearchListener that receives
 * this activity. Both the device back key and the toolbar's up arrow close the screen with a fade
 * animation.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.adapter.SuraAdapter;
import app.listener.QuranSearchListener;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

import app.model.SuraItem;

/**
 * Activity holding the surah list screen. Its only state is the four public fields, and each stays
 * null until populateSurahs or onCreateOptionsMenu assigns it. Because the fields are public, any
 * object that is handed this activity, as both listeners are, can read and replace them.
 */
public class QuranActivity extends AppCompatActivity {
    /**
     * Raw, untyped ArrayList, so the compiler does not check what goes in. Every add in
     * populateSurahs inserts a SuraItem, in ascending surah order, and this same list object is
     * the one passed to the SuraAdapter.
     */
    public ArrayList surahs;
    /**
     * Created in populateSurahs around the surahs list; null until onCreate has called that
     * method.
     */
    public SuraAdapter adapter;
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the toolbar menu has been
     * built.
     */
    public SearchView searchView;
    /**
     * Looked up from the inflated layout in populateSurahs; it displays whatever adapter is set on
     * it.
     */
    public RecyclerView recyclerView;

    /**
     * Rebuilds the surah list from scratch and wires up the RecyclerView. It must run after
     * setContentView: findViewById returns null without the inflated layout, and setHasFixedSize
     * would then throw a NullPointerException. A second call replaces the list, the adapter and
     * the click listener with new ones rather than appending to them.
     */
    public final void populateSurahs() {
        // A fresh list on every call, so calling this method twice cannot leave duplicate entries.
        surahs = new ArrayList();
        // Every entry passes nine strings in the same order. They are the surah number in Bengali
        // digits, its name, its meaning, a ruku and verse count label, and where it was revealed.
        // Then come an Arabic JSON file name, two Bengali text file names and an audio file name,
        // all keyed by the same number, here ar_1.json, bn_sn_1.txt, bn_fz_1.txt and
        // 001-al-fatihah.mp3.
        surahs.add(new SuraItem("১", "আল ফাতিহা", "সূচনা", "রুকু-১, আয়াত-৭", "মক্কায় অবতীর্ণ", "ar_1.json", "bn_sn_1.txt", "bn_fz_1.txt", "001-al-fatihah.mp3"));
        surahs.add(new SuraItem("২", "আল বাকারা", "বকনা-বাছুর", "রুকু-৪০, আয়াত-২৮৬", "মদীনায় অবতীর্ণ", "ar_2.json", "bn_sn_2.txt", "bn_fz_2.txt", "002-al-baqarah.mp3"));
        surahs.add(new SuraItem("৩", "আল ইমরান", "ইমরানের পরিবার", "রুকু-২০, আয়াত-২০০", "মদীনায় অবতীর্ণ", "ar_3.json", "bn_sn_3.txt", "bn_fz_3.txt", "003-al-imran.mp3"));
        surahs.add(new SuraItem("৪", "আন নিসা", "মহিলা", "রুকু-২৪, আয়াত-১৭৬", "মদীনায় অবতীর্ণ", "ar_4.json", "bn_sn_4.txt", "bn_fz_4.txt", "004-an-nisa.mp3"));
        surahs.add(new SuraItem("৫", "আল মায়িদাহ", "খাদ্য পরিবেশিত টেবিল", "রুকু-১৬, আয়াত-১২০", "মদীনায় অবতীর্ণ", "ar_5.json", "bn_sn_5.txt", "bn_fz_5.txt", "005-al-maidah.mp3"));
        // Some labels are written as Unicode escapes instead of literal Bengali text. Java turns
        // both forms into the same characters at compile time, so these entries behave exactly
        // like the others.
        surahs.add(new SuraItem("৬", "আল আনআম", "\u0997\u09c3\u09b9\u09aa\u09be\u09b2\u09bf\u09a4 \u09aa\u09b6\u09c1", "রুকু-২০, আয়াত-১৬৫", "মক্কায় অবতীর্ণ", "ar_6.json", "bn_sn_6.txt", "bn_fz_6.txt", "006-al-anam.mp3"));
        surahs.add(new SuraItem("৭", "আল আরাফ", "উচু স্থানসমূহ", "রুকু-২৪, আয়াত-২০৬", "মক্কায় অবতীর্ণ", "ar_7.json", "bn_sn_7.txt", "bn_fz_7.txt", "007-al-araf.mp3"));
        surahs.add(new SuraItem("৮", "আল আনফাল", "যুদ্ধে-লব্ধ ধনসম্পদ", "রুকু-১০, আয়াত-৭৫", "মদীনায় অবতীর্ণ", "ar_8.json", "bn_sn_8.txt", "bn_fz_8.txt", "008-al-anfal.mp3"));
        surahs.add(new SuraItem("৯", "আত-তাওবাহ্‌", "অনুশোচনা", "রুকু-১৬, আয়াত-১২৯", "মদীনায় অবতীর্ণ", "ar_9.json", "bn_sn_9.txt", "bn_fz_9.txt", "009-at-taubah.mp3"));
        // From here the number has two digits. The data file names use the plain number while the
        // audio name stays zero-padded to three digits, for example ar_10.json next to
        // 010-yunus.mp3.
        surahs.add(new SuraItem("১০", "ইউনুস", "নবী ইউনুস", "রুকু-১১, আয়াত-১০৯", "মক্কায় অবতীর্ণ", "ar_10.json", "bn_sn_10.txt", "bn_fz_10.txt", "010-yunus.mp3"));
        surahs.add(new SuraItem("১১", "হুদ", "নবী হুদ", "রুকু-১০, আয়াত-১২৩", "মক্কায় অবতীর্ণ", "ar_11.json", "bn_sn_11.txt", "bn_fz_11.txt", "011-hud.mp3"));
        surahs.add(new SuraItem("১২", "ইউসুফ", "নবী ইউসুফ", "রুকু-১২, আয়াত-১১১", "মক্কায় অবতীর্ণ", "ar_12.json", "bn_sn_12.txt", "bn_fz_12.txt", "012-yusuf.mp3"));
        surahs.add(new SuraItem("১৩", "আর-রাদ", "বজ্রনাদ", "রুকু-৬, আয়াত-৪৩", "মদীনায় অবতীর্ণ", "ar_13.json", "bn_sn_13.txt", "bn_fz_13.txt", "013-ar-rad.mp3"));
        surahs.add(new SuraItem("১৪", "ইব্রাহীম", "নবী ইব্রাহিম", "রুকু-৭, আয়াত-৫২", "মক্কায় অবতীর্ণ", "ar_14.json", "bn_sn_14.txt", "bn_fz_14.txt", "014-ibrahim.mp3"));
        surahs.add(new SuraItem("১৫", "আল হিজর", "পাথুরে পাহাড়", "রুকু-৬, আয়াত-৯৯", "মক্কায় অবতীর্ণ", "ar_15.json", "bn_sn_15.txt", "bn_fz_15.txt", "015-al-hijr.mp3"));
        surahs.add(new SuraItem("১৬", "আন নাহল", "মৌমাছি", "রুকু-১৬, আয়াত-১২৮", "মক্কায় অবতীর্ণ", "ar_16.json", "bn_sn_16.txt", "bn_fz_16.txt", "016-an-nahl.mp3"));
        surahs.add(new SuraItem("১৭", "বনী-ইসরাঈল", "ইসরায়েলের সন্তানগণ", "রুকু-১২, আয়াত-১১১", "মক্কায় অবতীর্ণ", "ar_17.json", "bn_sn_17.txt", "bn_fz_17.txt", "017-al-isra.mp3"));
        surahs.add(new SuraItem("১৮", "আল কাহফ", "গুহা", "রুকু-১২, আয়াত-১১০", "মক্কায় অবতীর্ণ", "ar_18.json", "bn_sn_18.txt", "bn_fz_18.txt", "018-al-kahf.mp3"));
        surahs.add(new SuraItem("১৯", "মারইয়াম", "মারিয়াম (নবী ঈসার মা)", "রুকু-৬, আয়াত-৯৮", "মক্কায় অবতীর্ণ", "ar_19.json", "bn_sn_19.txt", "bn_fz_19.txt", "019-maryam.mp3"));
        surahs.add(new SuraItem("২০", "ত্বোয়া-হা", "ত্বোয়া-হা", "রুকু-৮, আয়াত-১৩৫", "মক্কায় অবতীর্ণ", "ar_20.json", "bn_sn_20.txt", "bn_fz_20.txt", "020-ta-ha.mp3"));
        surahs.add(new SuraItem("২১", "আল আম্বিয়া", "নবীগণ", "রুকু-৭, আয়াত-১১২", "মক্কায় অবতীর্ণ", "ar_21.json", "bn_sn_21.txt", "bn_fz_21.txt", "021-al-anbiya.mp3"));
        surahs.add(new SuraItem("২২", "আল হাজ্জ্ব", "হাজ্জ", "রুকু-১০, আয়াত-৭৮", "মক্কায় অবতীর্ণ", "ar_22.json", "bn_sn_22.txt", "bn_fz_22.txt", "022-al-hajj.mp3"));
        surahs.add(new SuraItem("২৩", "আল মু'মিনূন", "বিশ্বাসীগণ", "রুকু-৬, আয়াত-১১৮", "মক্কায় অবতীর্ণ", "ar_23.json", "bn_sn_23.txt", "bn_fz_23.txt", "023-al-muminun.mp3"));
        surahs.add(new SuraItem("২৪", "আন নূর", "আলো,জ্যোতি", "রুকু-৯, আয়াত-৬৪", "মদীনায় অবতীর্ণ", "ar_24.json", "bn_sn_24.txt", "bn_fz_24.txt", "024-an-nur.mp3"));
        surahs.add(new SuraItem("২৫", "আল ফুরকান", "সত্য মিথ্যার পার্থক্য নির্ধারণকারী গ্রন্থ", "রুকু-৬, আয়াত-৭৭", "মক্কায় অবতীর্ণ", "ar_25.json", "bn_sn_25.txt", "bn_fz_25.txt", "025-al-furqan.mp3"));
        surahs.add(new SuraItem("২৬", "আশ শুআরা", "কবিগণ", "রুকু-১১, আয়াত-২২৭", "মক্কায় অবতীর্ণ", "ar_26.json", "bn_sn_26.txt", "bn_fz_26.txt", "026-ash-shuara.mp3"));
        surahs.add(new SuraItem("২৭", "\u0986\u09a8 \u09a8\u09ae\u09cd\u200c\u09b2", "পিপীলিকা", "রুকু-৭, আয়াত-৯৩", "মক্কায় অবতীর্ণ", "ar_27.json", "bn_sn_27.txt", "bn_fz_27.txt", "027-an-naml.mp3"));
        surahs.add(new SuraItem("২৮", "আল কাসাস", "ঘটনা,কাহিনী", "রুকু-৯, আয়াত-৮৮", "মক্কায় অবতীর্ণ", "ar_28.json", "bn_sn_28.txt", "bn_fz_28.txt", "028-al-qasas.mp3"));
        surahs.add(new SuraItem("২৯", "আল আনকাবূত", "মাকড়সা", "রুকু-৭, আয়াত-৬৯", "মক্কায় অবতীর্ণ", "ar_29.json", "bn_sn_29.txt", "bn_fz_29.txt", "029-al-ankabut.mp3"));
        surahs.add(new SuraItem("৩০", "আর রুম", "রোমান জাতি", "রুকু-৬, আয়াত-৬০", "মক্কায় অবতীর্ণ", "ar_30.json", "bn_sn_30.txt", "bn_fz_30.txt", "030-ar-rum.mp3"));
        surahs.add(new SuraItem("৩১", "লোকমান", "একজন জ্ঞানী ব্যক্তি", "রুকু-৪, আয়াত-৩৪", "মক্কায় অবতীর্ণ", "ar_31.json", "bn_sn_31.txt", "bn_fz_31.txt", "031-luqman.mp3"));
        surahs.add(new SuraItem("৩২", "সেজদাহ", "সিজদাহ", "রুকু-৩, আয়াত-৩০", "মক্কায় অবতীর্ণ", "ar_32.json", "bn_sn_32.txt", "bn_fz_32.txt", "032-as-sajdah.mp3"));
        surahs.add(new SuraItem("৩৩", "আল আহযাব", "জোট", "রুকু-৯, আয়াত-৭৩", "মদীনায় অবতীর্ণ", "ar_33.json", "bn_sn_33.txt", "bn_fz_33.txt", "033-al-ahzab.mp3"));
        surahs.add(new SuraItem("৩৪", "সাবা", "রানী সাবা", "রুকু-৬ আয়াত-৫৪", "মক্কায় অবতীর্ণ", "ar_34.json", "bn_sn_34.txt", "bn_fz_34.txt", "034-saba.mp3"));
        surahs.add(new SuraItem("৩৫", "ফাতির", "আদি স্রষ্টা", "রুকু-৫, আয়াত-৪৫", "মক্কায় অবতীর্ণ", "ar_35.json", "bn_sn_35.txt", "bn_fz_35.txt", "035-fatir.mp3"));
        surahs.add(new SuraItem("৩৬", "ইয়াসীন", "ইয়াসীন", "রুকু-৫, আয়াত-৮৩", "মক্কায় অবতীর্ণ", "ar_36.json", "bn_sn_36.txt", "bn_fz_36.txt", "036-ya-sin.mp3"));
        surahs.add(new SuraItem("৩৭", "আস-সাফফাত", "সারিবদ্ধভাবে দাড়ানো", "রুকু-৫, আয়াত-১৮২", "মক্কায় অবতীর্ণ", "ar_37.json", "bn_sn_37.txt", "bn_fz_37.txt", "037-as-saffat.mp3"));
        surahs.add(new SuraItem("৩৮", "ছোয়াদ", "আরবি বর্ণ", "রুকু-৫, আয়াত-৮৮", "মক্কায় অবতীর্ণ", "ar_38.json", "bn_sn_38.txt", "bn_fz_38.txt", "038-sad.mp3"));
        surahs.add(new SuraItem("৩৯", "আয-যুমার", "দল-বদ্ধ জনতা", "রুকু-৮, আয়াত-৭৫", "মক্কায় অবতীর্ণ", "ar_39.json", "bn_sn_39.txt", "bn_fz_39.txt", "039-az-zumar.mp3"));
        surahs.add(new SuraItem("৪০", "আল-মু'মিন", "বিশ্বাসী", "রুকু-৯, আয়াত-৮৫", "মক্কায় অবতীর্ণ", "ar_40.json", "bn_sn_40.txt", "bn_fz_40.txt", "040-ghafir.mp3"));
        surahs.add(new SuraItem("৪১", "হা-মীম সেজদাহ", "সুস্পষ্ট বিবরণ", "রুকু-৬, আয়াত-৫৪", "মক্কায় অবতীর্ণ", "ar_41.json", "bn_sn_41.txt", "bn_fz_41.txt", "041-fussilat.mp3"));
        surahs.add(new SuraItem("৪২", "আশ-শুরা", "পরামর্শ", "রুকু-৫, আয়াত-৫৩", "মক্কায় অবতীর্ণ", "ar_42.json", "bn_sn_42.txt", "bn_fz_42.txt", "042-ash-shura.mp3"));
        surahs.add(new SuraItem("৪৩", "আয-যুখরুফ", "সোনাদানা", "রুকু-৭, আয়াত-৮৯", "মক্কায় অবতীর্ণ", "ar_43.json", "bn_sn_43.txt", "bn_fz_43.txt", "043-az-zukhruf.mp3"));
        surahs.add(new SuraItem("৪৪", "আদ-দোখান", "ধোঁয়া", "রুকু-৩, আয়াত-৫৯", "মক্কায় অবতীর্ণ", "ar_44.json", "bn_sn_44.txt", "bn_fz_44.txt", "044-ad-dukhan.mp3"));
        surahs.add(new SuraItem("৪৫", "আল জাসিয়া", "নতজানু", "রুকু-৪, আয়াত-৩৭", "মক্কায় অবতীর্ণ", "ar_45.json", "bn_sn_45.txt", "bn_fz_45.txt", "045-al-jathiyah.mp3"));
        surahs.add(new SuraItem("৪৬", "আল আহক্বাফ", "বালুর পাহাড়", "রুকু-৪, আয়াত-৩৫", "মক্কায় অবতীর্ণ", "ar_46.json", "bn_sn_46.txt", "bn_fz_46.txt", "046-al-ahqaf.mp3"));
        surahs.add(new SuraItem("৪৭", "মুহাম্মদ", "নবী মুহাম্মদ", "রুকু-৪, আয়াত-৩৮", "মদীনায় অবতীর্ণ", "ar_47.json", "bn_sn_47.txt", "bn_fz_47.txt", "047-muhammad.mp3"));
        surahs.add(new SuraItem("৪৮", "আল ফাতহ", "বিজয় (মক্কা বিজয়)", "রুকু-৪, আয়াত-২৯", "মদীনায় অবতীর্ণ", "ar_48.json", "bn_sn_48.txt", "bn_fz_48.txt", "048-al-fath.mp3"));
        surahs.add(new SuraItem("৪৯", "আল হুজরাত", "বাসগৃহসমূহ", "রুকু-২, আয়াত-১৮", "মদীনায় অবতীর্ণ", "ar_49.json", "bn_sn_49.txt", "bn_fz_49.txt", "049-al-hujurat.mp3"));
        surahs.add(new SuraItem("৫০", "ক্বাফ", "আরবি বর্ণ ক্বাফ", "রুকু-৩, আয়াত-৪৫", "মক্কায় অবতীর্ণ", "ar_50.json", "bn_sn_50.txt", "bn_fz_50.txt", "050-qaf.mp3"));
        surahs.add(new SuraItem("৫১", "আয-যারিয়াত", "বিক্ষেপকারী বাতাস", "রুকু-৩, আয়াত-৬০", "মক্কায় অবতীর্ণ", "ar_51.json", "bn_sn_51.txt", "bn_fz_51.txt", "051-adh-dhariyat.mp3"));
        surahs.add(new SuraItem("৫২", "আত্ব তূর", "পাহাড়", "রুকু-২, আয়াত-৪৯", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_52.json", "bn_sn_52.txt", "bn_fz_52.txt", "052-at-tur.mp3"));
        surahs.add(new SuraItem("৫৩", "আন-নাজম", "তারা", "রুকু-৩, আয়াত-৬২", "মক্কায় অবতীর্ণ", "ar_53.json", "bn_sn_53.txt", "bn_fz_53.txt", "053-an-najm.mp3"));
        surahs.add(new SuraItem("৫৪", "\u0986\u09b2 \u0995\u09cd\u09ac\u09be\u09ae\u09be\u09b0", "চন্দ্র", "রুকু-৩, আয়াত-৫৫", "মক্কায় অবতীর্ণ", "ar_54.json", "bn_sn_54.txt", "bn_fz_54.txt", "054-al-qamar.mp3"));
        surahs.add(new SuraItem("৫৫", "আর রাহমান", "অনন্ত করুণাময়", "রুকু-৩, আয়াত-৭৮", "মদীনায় অবতীর্ণ", "ar_55.json", "bn_sn_55.txt", "bn_fz_55.txt", "055-ar-rahman.mp3"));
        surahs.add(new SuraItem("৫৬", "আল ওয়াকিয়াহ", "নিশ্চিত ঘটনা", "রুকু-৩, আয়াত-৯৬", "মক্কায় অবতীর্ণ", "ar_56.json", "bn_sn_56.txt", "bn_fz_56.txt", "056-al-waqiah.mp3"));
        surahs.add(new SuraItem("৫৭", "আল হাদীদ", "লোহা", "রুকু-৪, আয়াত-২৯", "মদীনায় অবতীর্ণ", "ar_57.json", "bn_sn_57.txt", "bn_fz_57.txt", "057-al-hadid.mp3"));
        surahs.add(new SuraItem("৫৮", "আল মুজাদালাহ", "অনুযোগকারিণী", "রুকু-৩, আয়াত-২২", "মদীনায় অবতীর্ণ", "ar_58.json", "bn_sn_58.txt", "bn_fz_58.txt", "058-al-mujadilah.mp3"));
        surahs.add(new SuraItem("৫৯", "আল হাশর", "সমাবেশ", "রুকু-৩, আয়াত-২৪", "মদীনায় অবতীর্ণ", "ar_59.json", "bn_sn_59.txt", "bn_fz_59.txt", "059-al-hashr.mp3"));
        surahs.add(new SuraItem("৬০", "আল মুমতাহিনাহ", "নারী, যাকে পরীক্ষা করা হবে", "রুকু-২, আয়াত-১৩", "মদীনায় অবতীর্ণ", "ar_60.json", "bn_sn_60.txt", "bn_fz_60.txt", "060-al-mumtahanah.mp3"));
        surahs.add(new SuraItem("৬১", "আছ-ছাফ", "সারবন্দী সৈন্যদল", "রুকু-২, আয়াত-১৪", "মদীনায় অবতীর্ণ", "ar_61.json", "bn_sn_61.txt", "bn_fz_61.txt", "061-as-saff.mp3"));
        surahs.add(new SuraItem("৬২", "আল জুমুআ", "সম্মেলন/শুক্রবার", "রুকু-২, আয়াত-১১", "মদীনায় অবতীর্ণ", "ar_62.json", "bn_sn_62.txt", "bn_fz_62.txt", "062-al-jumuah.mp3"));
        surahs.add(new SuraItem("৬৩", "আল মুনাফিকুন", "কপট বিশ্বাসীগণ", "রুকু-২, আয়াত-১১", "মদীনায় অবতীর্ণ", "ar_63.json", "bn_sn_63.txt", "bn_fz_63.txt", "063-al-munafiqun.mp3"));
        surahs.add(new SuraItem("৬৪", "আত-তাগাবুন", "মোহ অপসারণ", "রুকু-২, আয়াত-১৮", "মদীনায় অবতীর্ণ", "ar_64.json", "bn_sn_64.txt", "bn_fz_64.txt", "064-at-taghabun.mp3"));
        surahs.add(new SuraItem("৬৫", "\u0986\u09a4\u09cd\u09ac-\u09a4\u09cd\u09ac\u09be\u09b2\u09be\u0995", "তালাক,বন্ধনমুক্তি", "রুকু-২, আয়াত-১২", "মদীনায় অবতীর্ণ", "ar_65.json", "bn_sn_65.txt", "bn_fz_65.txt", "065-at-talaq.mp3"));
        surahs.add(new SuraItem("৬৬", "আত-তাহরীম", "নিষিদ্ধকরণ", "রুকু-২, আয়াত-১২", "মদীনায় অবতীর্ণ", "ar_66.json", "bn_sn_66.txt", "bn_fz_66.txt", "066-at-tahrim.mp3"));
        surahs.add(new SuraItem("৬৭", "আল মুলক", "সার্বভৌম কর্তৃত্ব", "রুকু-২, আয়াত-৩০", "মক্কায় অবতীর্ণ", "ar_67.json", "bn_sn_67.txt", "bn_fz_67.txt", "067-al-mulk.mp3"));
        surahs.add(new SuraItem("৬৮", "আল কলম", "কলম", "রুকু-২, আয়াত-৫২", "মক্কায় অবতীর্ণ", "ar_68.json", "bn_sn_68.txt", "bn_fz_68.txt", "068-al-qalam.mp3"));
        surahs.add(new SuraItem("৬৯", "আল হাক্কাহ", "নিশ্চিত সত্য", "রুকু-২, আয়াত-৫২", "মক্কায় অবতীর্ণ", "ar_69.json", "bn_sn_69.txt", "bn_fz_69.txt", "069-al-haqqah.mp3"));
        surahs.add(new SuraItem("৭০", "আল মা'আরিজ", "উন্নয়নের সোপান", "রুকু-২, আয়াত-৪৪", "মক্কায় অবতীর্ণ", "ar_70.json", "bn_sn_70.txt", "bn_fz_70.txt", "070-al-maarij.mp3"));
        surahs.add(new SuraItem("৭১", "নূহ", "নবী নূহ", "রুকু-২, আয়াত-২৮", "মক্কায় অবতীর্ণ", "ar_71.json", "bn_sn_71.txt", "bn_fz_71.txt", "071-nuh.mp3"));
        surahs.add(new SuraItem("৭২", "আল জিন", "জ্বিন সম্প্রদায়", "রুকু-২, আয়াত-২৮", "মক্কায় অবতীর্ণ", "ar_72.json", "bn_sn_72.txt", "bn_fz_72.txt", "072-al-jinn.mp3"));
        surahs.add(new SuraItem("৭৩", "আল মুজাম্মিল", "বস্ত্র আচ্ছাদনকারী", "রুকু-২, আয়াত-২০", "মক্কায় অবতীর্ণ", "ar_73.json", "bn_sn_73.txt", "bn_fz_73.txt", "073-al-muzammil.mp3"));
        surahs.add(new SuraItem("৭৪", "\u0986\u09b2 \u09ae\u09c1\u09a6\u09cd\u09a6\u09be\u09b8\u09b8\u09bf\u09b0", "পোশাক পরিহিত", "রুকু-২, আয়াত-৫৬", "মক্কায় অবতীর্ণ", "ar_74.json", "bn_sn_74.txt", "bn_fz_74.txt", "074-al-muddaththir.mp3"));
        surahs.add(new SuraItem("৭৫", "\u0986\u09b2 \u0995\u09cd\u09ac\u09bf\u09df\u09be\u09ae\u09be\u09b9", "\u09aa\u09c1\u09a8\u09b0\u09c1\u09a4\u09cd\u09a5\u09be\u09a8", "রুকু-২, আয়াত-৪০", "মক্কায় অবতীর্ণ", "ar_75.json", "bn_sn_75.txt", "bn_fz_75.txt", "075-al-qiyamah.mp3"));
        surahs.add(new SuraItem("৭৬", "আদ-দাহর", "মানুষ", "রুকু-২, আয়াত-৩১", "মদীনায় অবতীর্ণ", "ar_76.json", "bn_sn_76.txt", "bn_fz_76.txt", "076-al-insan.mp3"));
        surahs.add(new SuraItem("৭৭", "আল মুরসালাত", "প্রেরিত পুরুষবৃন্দ", "রুকু-২, আয়াত-৫০", "মক্কায় অবতীর্ণ", "ar_77.json", "bn_sn_77.txt", "bn_fz_77.txt", "077-al-mursalat.mp3"));
        surahs.add(new SuraItem("৭৮", "আন-নাবা", "মহাসংবাদ", "রুকু-২, আয়াত-৪০", "মক্কায় অবতীর্ণ", "ar_78.json", "bn_sn_78.txt", "bn_fz_78.txt", "078-an-naba.mp3"));
        surahs.add(new SuraItem("৭৯", "আন-নাযিআ'ত", "প্রচেষ্টাকারী", "রুকু-২, আয়াত-৪৬", "মক্কায় অবতীর্ণ", "ar_79.json", "bn_sn_79.txt", "bn_fz_79.txt", "079-an-naziat.mp3"));
        surahs.add(new SuraItem("৮০", "আবাসা", "তিনি ভ্রুকুটি করলেন", "রুকু-১, আয়াত-৪২", "মক্কায় অবতীর্ণ", "ar_80.json", "bn_sn_80.txt", "bn_fz_80.txt", "080-abasa.mp3"));
        surahs.add(new SuraItem("৮১", "আত-তাকভীর", "অন্ধকারাচ্ছন্ন", "রুকু-১, আয়াত-২৯", "মক্কায় অবতীর্ণ", "ar_81.json", "bn_sn_81.txt", "bn_fz_81.txt", "081-at-takwir.mp3"));
        surahs.add(new SuraItem("৮২", "আল ইনফিতার", "বিদীর্ণ করা", "রুকু-১, আয়াত-১৯", "মক্কায় অবতীর্ণ", "ar_82.json", "bn_sn_82.txt", "bn_fz_82.txt", "082-al-infitar.mp3"));
        surahs.add(new SuraItem("৮৩", "আত-মুত্বাফফিফীন", "প্রতারকগণ", "রুকু-১, আয়াত-৩৬", "মক্কায় অবতীর্ণ", "ar_83.json", "bn_sn_83.txt", "bn_fz_83.txt", "083-al-mutaffifin.mp3"));
        surahs.add(new SuraItem("৮৪", "আল ইনশিকাক", "খন্ড-বিখন্ড করণ", "রুকু-১, আয়াত-২৫", "মক্কায় অবতীর্ণ", "ar_84.json", "bn_sn_84.txt", "bn_fz_84.txt", "084-al-inshiqaq.mp3"));
        surahs.add(new SuraItem("৮৫", "আল বুরুজ", "নক্ষত্রপুঞ্জ", "রুকু-১, আয়াত-২২", "মক্কায় অবতীর্ণ", "ar_85.json", "bn_sn_85.txt", "bn_fz_85.txt", "085-al-buruj.mp3"));
        surahs.add(new SuraItem("৮৬", "আত্ব-তারিক্ব", "রাতের আগন্তুক", "রুকু-১, আয়াত-১৭", "মক্কায় অবতীর্ণ", "ar_86.json", "bn_sn_86.txt", "bn_fz_86.txt", "086-at-tariq.mp3"));
        surahs.add(new SuraItem("৮৭", "আল আ'লা", "সর্বোর্ধ্ব", "রুকু-১, আয়াত-১৯", "মক্কায় অবতীর্ণ", "ar_87.json", "bn_sn_87.txt", "bn_fz_87.txt", "087-al-ala.mp3"));
        surahs.add(new SuraItem("৮৮", "আল গাশিয়াহ", "বিহ্বলকর ঘটনা", "রুকু-১, আয়াত-২৬", "মক্কায় অবতীর্ণ", "ar_88.json", "bn_sn_88.txt", "bn_fz_88.txt", "088-al-ghashiyah.mp3"));
        surahs.add(new SuraItem("৮৯", "আল ফাজর", "ভোরবেলা", "রুকু-১, আয়াত-৩০", "মক্কায় অবতীর্ণ", "ar_89.json", "bn_sn_89.txt", "bn_fz_89.txt", "089-al-fajr.mp3"));
        surahs.add(new SuraItem("৯০", "আল বালাদ", "নগর", "রুকু-১, আয়াত-২০", "মক্কায় অবতীর্ণ", "ar_90.json", "bn_sn_90.txt", "bn_fz_90.txt", "090-al-balad.mp3"));
        surahs.add(new SuraItem("৯১", "আশ-শামস", "সূর্য্য", "রুকু-১, আয়াত-১৫", "মক্কায় অবতীর্ণ", "ar_91.json", "bn_sn_91.txt", "bn_fz_91.txt", "091-ash-shams.mp3"));
        surahs.add(new SuraItem("৯২", "আল লাইল", "রাত্রি", "রুকু-১, আয়াত-২১", "মক্কায় অবতীর্ণ", "ar_92.json", "bn_sn_92.txt", "bn_fz_92.txt", "092-al-lail.mp3"));
        surahs.add(new SuraItem("৯৩", "আদ্ব-দ্বোহা", "পূর্বাহ্নের সূর্যকিরণ", "রুকু-১, আয়াত-১১", "মক্কায় অবতীর্ণ", "ar_93.json", "bn_sn_93.txt", "bn_fz_93.txt", "093-ad-duha.mp3"));
        surahs.add(new SuraItem("৯৪", "আল ইনশিরাহ", "বক্ষ প্রশস্তকরণ", "রুকু-১, আয়াত-৮", "মক্কায় অবতীর্ণ", "ar_94.json", "bn_sn_94.txt", "bn_fz_94.txt", "094-ash-sharh.mp3"));
        surahs.add(new SuraItem("৯৫", "ত্বীন", "ডুমুর", "রুকু-১, আয়াত-৮", "মক্কায় অবতীর্ণ", "ar_95.json", "bn_sn_95.txt", "bn_fz_95.txt", "095-at-tin.mp3"));
        surahs.add(new SuraItem("৯৬", "আলাক", "রক্তপিন্ড", "রুকু-১, আয়াত-১৯", "মক্কায় অবতীর্ণ", "ar_96.json", "bn_sn_96.txt", "bn_fz_96.txt", "096-al-alaq.mp3"));
        surahs.add(new SuraItem("৯৭", "কদর", "পরিমাণ", "রুকু-১, আয়াত-৫", "মক্কায় অবতীর্ণ", "ar_97.json", "bn_sn_97.txt", "bn_fz_97.txt", "097-al-qadr.mp3"));
        surahs.add(new SuraItem("৯৮", "বাইয়্যিনাহ", "সুস্পষ্ট প্রমাণ", "রুকু-১, আয়াত-৮", "মক্কায় অবতীর্ণ", "ar_98.json", "bn_sn_98.txt", "bn_fz_98.txt", "098-al-baiyyinah.mp3"));
        surahs.add(new SuraItem("৯৯", "যিলযাল", "ভূমিকম্প", "রুকু-১, আয়াত-৮", "মক্কায় অবতীর্ণ", "ar_99.json", "bn_sn_99.txt", "bn_fz_99.txt", "099-az-zalzalah.mp3"));
        // At one hundred the number has three digits, so the audio prefix needs no padding:
        // ar_100.json pairs with 100-al-adiyat.mp3.
        surahs.add(new SuraItem("১০০", "আল আদিয়াত", "অভিযানকারী", "রুকু-১, আয়াত-১১", "মক্কায় অবতীর্ণ", "ar_100.json", "bn_sn_100.txt", "bn_fz_100.txt", "100-al-adiyat.mp3"));
        surahs.add(new SuraItem("১০১", "ক্বারিয়াহ", "মহাসংকট", "রুকু-১, আয়াত-১১", "মক্কায় অবতীর্ণ", "ar_101.json", "bn_sn_101.txt", "bn_fz_101.txt", "101-al-qariah.mp3"));
        surahs.add(new SuraItem("১০২", "তাকাসূর", "\u09aa\u09cd\u09b0\u09be\u099a\u09c1\u09b0\u09cd\u09af\u09cd\u09af\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a4\u09bf\u09af\u09cb\u0997\u09bf\u09a4\u09be", "রুকু-১, আয়াত-৮", "মক্কায় অবতীর্ণ", "ar_102.json", "bn_sn_102.txt", "bn_fz_102.txt", "102-at-takathur.mp3"));
        surahs.add(new SuraItem("১০৩", "আসর", "অপরাহ্ন", "রুকু-১, আয়াত-৩", "মক্কায় অবতীর্ণ", "ar_103.json", "bn_sn_103.txt", "bn_fz_103.txt", "103-al-asr.mp3"));
        surahs.add(new SuraItem("১০৪", "হুমাযাহ", "পরনিন্দাকারী", "রুকু-১, আয়াত-৯", "মক্কায় অবতীর্ণ", "ar_104.json", "bn_sn_104.txt", "bn_fz_104.txt", "104-al-humazah.mp3"));
        surahs.add(new SuraItem("১০৫", "ফীল", "হাতি", "রুকু-১, আয়াত-৫", "মক্কায় অবতীর্ণ", "ar_105.json", "bn_sn_105.txt", "bn_fz_105.txt", "105-al-fil.mp3"));
        surahs.add(new SuraItem("১০৬", "কুরাইশ", "কুরাইশ গোত্র", "রুকু-১, আয়াত-৪", "মক্কায় অবতীর্ণ", "ar_106.json", "bn_sn_106.txt", "bn_fz_106.txt", "106-quraish.mp3"));
        surahs.add(new SuraItem("১০৭", "মাউন", "সাহায্য-সহায়তা", "রুকু-১, আয়াত-৭", "মক্কায় অবতীর্ণ", "ar_107.json", "bn_sn_107.txt", "bn_fz_107.txt", "107-al-maun.mp3"));
        surahs.add(new SuraItem("১০৮", "কাওসার", "\u09aa\u09cd\u09b0\u09be\u099a\u09c1\u09b0\u09cd\u09af", "রুকু-১, আয়াত-৩", "মক্কায় অবতীর্ণ", "ar_108.json", "bn_sn_108.txt", "bn_fz_108.txt", "108-al-kauthar.mp3"));
        surahs.add(new SuraItem("১০৯", "কাফিরুন", "অস্বীকারকারীগণ", "রুকু-১, আয়াত-৬", "মক্কায় অবতীর্ণ", "ar_109.json", "bn_sn_109.txt", "bn_fz_109.txt", "109-al-kafirun.mp3"));
        surahs.add(new SuraItem("১১০", "নাসর", "বিজয়,সাহায্য", "রুকু-১, আয়াত-৩", "মদীনায় অবতীর্ণ", "ar_110.json", "bn_sn_110.txt", "bn_fz_110.txt", "110-an-nasr.mp3"));
        surahs.add(new SuraItem("১১১", "লাহাব", "জ্বলন্ত অঙ্গার", "রুকু-১, আয়াত-৫", "মক্কায় অবতীর্ণ", "ar_111.json", "bn_sn_111.txt", "bn_fz_111.txt", "111-al-masad.mp3"));
        surahs.add(new SuraItem("১১২", "আল ইখলাস", "একনিষ্ঠতা", "রুকু-১, আয়াত-৪", "মক্কায় অবতীর্ণ", "ar_112.json", "bn_sn_112.txt", "bn_fz_112.txt", "112-al-ikhlas.mp3"));
        surahs.add(new SuraItem("১১৩", "আল ফালাক", "নিশিভোর", "রুকু-১, আয়াত-৫", "মদীনায় অবতীর্ণ", "ar_113.json", "bn_sn_113.txt", "bn_fz_113.txt", "113-al-falaq.mp3"));
        // Last entry, which brings the list to 114 items, one add call per surah.
        surahs.add(new SuraItem("১১৪", "আন নাস", "মানবজাতি", "রুকু-১, আয়াত-৬", "মদীনায় অবতীর্ণ", "ar_114.json", "bn_sn_114.txt", "bn_fz_114.txt", "114-an-nas.mp3"));

        //recyclerview setup
        recyclerView = findViewById(R.id.mRecyclerView);
        // Tells RecyclerView that its own size does not depend on the adapter's contents. Item
        // changes can then be handled without re-measuring the whole view, which fits a list whose
        // length never changes after this point.
        recyclerView.setHasFixedSize(true);
        // A LinearLayoutManager built with only a context lays the rows out as a single vertical
        // scrolling column.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Without a layout manager RecyclerView cannot position any rows, so it is set before the
        // adapter supplies them.
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the fully built list, so all 114 items exist before the
        // RecyclerView starts asking for rows.
        adapter = new SuraAdapter(surahs);
        // Attaching the adapter is what causes the RecyclerView to create and bind rows from the
        // list.
        recyclerView.setAdapter(adapter);

        //item click listener
        adapter.setListener(new ItemClickListener(13, this));

    }

    /**
     * Replaces the default back behaviour without calling super, so finish and the custom
     * transition below are the only actions taken. The toolbar's up arrow is routed here as well,
     * so both exits behave the same.
     */
    @Override
    public final void onBackPressed() {
        // Ends this activity and returns to whatever is beneath it. Nothing needs saving, because
        // every onCreate rebuilds the list from the literals above.
        finish();
        // Called right after finish so the fade_in and fade_out animations replace the default
        // exit animation for this closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Sets up the layout and toolbar before populateSurahs, because that method looks up a view
     * that exists only once the layout is inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so AppCompat can set up its delegate before any layout or
        // action bar work.
        super.onCreate(savedInstanceState);
        // Inflates activity_quran, which must contain the myToolbar and mRecyclerView ids; both
        // are looked up by id further on.
        setContentView(R.layout.activity_quran);

        //action bar
        Toolbar myToolbar = findViewById(R.id.myToolbar);
        // Installs the layout's Toolbar as the action bar, so getSupportActionBar below returns it
        // and the menu built in onCreateOptionsMenu appears on it.
        setSupportActionBar(myToolbar);
        // requireNonNull fails fast with a NullPointerException if no action bar was installed;
        // otherwise the title is taken from the a_quran string resource.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.a_quran));
        // Clicks on this up arrow arrive in onOptionsItemSelected with the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //back button on title bar

        // Runs last so the findViewById inside it can see the layout inflated above.
        populateSurahs();
    }

    /**
     * Builds the toolbar menu, stores its SearchView in the searchView field and hooks up search.
     * Returning true makes the menu display.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The inflater comes from the activity, so menu resources resolve against this activity's
        // context.
        MenuInflater inflater = getMenuInflater();
        // Adds the items of search_menu to the menu passed in, including the item with id
        // mySearch.
        inflater.inflate(R.menu.search_menu, menu);

        // findItem returns null if search_menu has no item with this id, and the next line would
        // then throw.
        MenuItem searchViewMenuItem = menu.findItem(R.id.mySearch);
        // The cast needs the item's action view to be an AppCompat SearchView; any other view type
        // throws ClassCastException. From here on the field is non-null for the rest of the
        // activity.
        searchView = (SearchView) searchViewMenuItem.getActionView();

        // Placeholder shown while the search box is empty; in Bengali it asks the user to type a
        // surah's name.
        searchView.setQueryHint("সূরা'র নাম লিখুন..");
        // The listener receives this activity, so it can reach the public fields such as adapter
        // and surahs each time the query text changes or is submitted.
        searchView.setOnQueryTextListener(new QuranSearchListener(this));
        // Returning true keeps the inflated menu, and its search action, visible on the toolbar.
        return true;
    }

    /**
     * Handles taps on toolbar items, of which only the up arrow gets special treatment here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the framework gives the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            // Reuses the back path, so the up arrow also finishes the activity with the fade
            // animation.
            onBackPressed();
        }
        // Runs for every item, the home item included, and its result is the value returned to the
        // framework.
        return super.onOptionsItemSelected(item);
    }
}
