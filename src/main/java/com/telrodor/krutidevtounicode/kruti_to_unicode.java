/*
 * Converts text typed or pasted in the Kruti Dev encoding to Devanagari Unicode and offers the
 * result for copying and sharing, with banner and interstitial ads around it. onCreate wires the
 * views, and every change to the input field runs the static convertToUnicode. That method splits
 * long text into segments at spaces and hands each one to doConvert. doConvert first swaps table
 * entries from CHARS_KD to CHARS_UNICODE, then moves the placeholder signs f (short i) and Z
 * (reph), which Kruti text types on the wrong side of their consonant. The interstitial field is
 * filled by a load chain that starts after Mobile Ads initialization and is read by onBackPressed.
 */
package com.telrodor.krutidevtounicode;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Single screen of the app; it keeps its views and the current interstitial ad in fields, while
 * the conversion itself is static and uses no activity state.
 */
public class kruti_to_unicode extends AppCompatActivity {

    TextView title_t;
    Context context;

    EditText inputText;
    EditText outputText;
    String input_str,output_str;
    Toolbar toolbar;
    /**
     * Holds a loaded interstitial ad or null; set by the load callback, cleared when a load fails
     * or the ad is shown, and checked by onBackPressed.
     */
    private InterstitialAd mInterstitialAd;
    ImageView back,copy,share,whatsapp;
    TextView paste;
    /**
     * Container for the banner AdView; bannerAds makes it visible when a banner loads and hides it
     * with GONE when loading fails.
     */
    LinearLayout adsContain;
    AdView adView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kruti_to_unicode);
        // The share methods use context to read the package name, and sendMessage uses it to start
        // the WhatsApp intent.
        context=this;
        toolbar = findViewById(R.id.toolbar_main2);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first or there is no action bar to title; the toolbar title
        // is blanked because the screen title is shown in title_t.
        getSupportActionBar().setTitle("");
        inputText=findViewById(R.id.input);

        back=findViewById(R.id.imageView2);
        title_t=findViewById(R.id.imageView);
        outputText=findViewById(R.id.editText2);
        copy=findViewById(R.id.copyfromclipboard);
        share=findViewById(R.id.share);
        whatsapp=findViewById(R.id.whatsapp_share);
        paste=findViewById(R.id.paste);
        adsContain=findViewById(R.id.kruti);
        // The AdView must exist and adsContain must already be found before bannerAds runs,
        // because bannerAds adds this view to that container.
        adView  =new AdView(this);
        bannerAds();
        // The interstitial load starts only from this callback, so it waits until the Mobile Ads
        // SDK has finished initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                createads();
            }
        });

        title_t.setText("Kruti To Unicode");
        try {
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // The whole input is converted again on every change and overwrites the output
                    // field, so any edit made directly in the output is replaced on the next input
                    // change.
                    outputText.setText(convertToUnicode(s));

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copytoclipboard();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whatsapp_Share();
            }
        });


        paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first clip item is used, and only when it has text; the toast below
                // appears whether or not anything was pasted.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                if (clipboardManager != null) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0).getText() != null) {
                        String pastedContent = clipData.getItemAt(0).getText().toString();
                        // Setting the input text fires the TextWatcher, so the pasted Kruti text
                        // is converted at once.
                        inputText.setText(pastedContent);
                    }
                }

                Toast.makeText(getApplicationContext(), "Text Pasted", Toast.LENGTH_SHORT).show();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });


        // The button goes through onBackPressed, so it gets the same interstitial check as the
        // system back key.
        back.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Kruti sequences, matched in array order. CHARS_UNICODE is parallel to this array: entry i is
     * replaced by CHARS_UNICODE[i], so an entry added to one array must go at the same index in
     * the other. Longer sequences come before their prefixes, for example "vks", then "vk", then
     * "v", so the longer match wins.
     */
    private static final String CHARS_KD[]={"\u00f1", "Q+Z", "sas", "aa", ")Z", "ZZ", "\u2018", "\u2019", "\u201c",
            "\u201d", "\u00e5", "\u0192", "\u201e", "\u2026", "\u2020", "\u2021", "\u02c6", "\u2030", "\u0160",
            "\u2039", "\u00b6+", "d+", "[+k", "[+", "x+", "T+", "t+", "M+", "<+", "Q+", ";+", "j+", "u+", "\u00d9k",
            "\u00d9", "\u00e4", "\u2013", "\u2014", "\u00e9", "\u2122", "=kk", "f=k", "\u00e0", "\u00e1", "\u00e2",
            "\u00e3", "\u00baz", "\u00ba", "\u00ed", "{k", "{", "=", "\u00ab", "N\u00ee", "V\u00ee", "B\u00ee",
            "M\u00ee", "<\u00ee", "|", "K", "}", "J", "V\u00aa", "M\u00aa", "<\u00aa\u00aa", "N\u00aa", "\u00d8",
            "\u00dd", "nzZ", "\u00e6", "\u00e7", "\u00c1", "xz", "#", ":", "v\u201a", "vks", "vkS", "vk", "v",
            "b\u00b1", "\u00c3", "bZ", "b", "m", "\u00c5", ",s", ",", "_", "\u00f4", "d", "Dk", "D", "[k", "[", "x",
            "Xk", "X", "\u00c4", "?k", "?", "\u00b3", "pkS", "p", "Pk", "P", "N", "t", "Tk", "T", ">", "\u00f7",
            "\u00a5", "\u00ea", "\u00eb", "V", "B", "\u00ec", "\u00ef", "M+", "<+", "M", "<", ".k", ".", "r", "Rk", "R",
            "Fk", "F", ")", "n", "/k", "\u00e8k", "/", "\u00cb", "\u00e8", "u", "Uk", "U", "i", "Ik", "I", "Q",
            "\u00b6", "c", "Ck", "C", "Hk", "H", "e", "Ek", "E", ";", "\u00b8", "j", "y", "Yk", "Y", "G", "o", "Ok",
            "O", "'k", "'", "\"k", "\"", "l", "Lk", "L", "g", "\u00c8", "z", "\u00cc", "\u00cd", "\u00ce", "\u00cf",
            "\u00d1", "\u00d2", "\u00d3", "\u00d4", "\u00d6", "\u00d8", "\u00d9", "\u00dck", "\u00dc", "\u201a", "ks",
            "kS", "k", "h", "q", "w", "`", "s", "S", "a", "\u00a1", "%", "W", "\u2022", "\u00b7", "\u2219", "\u00b7",
            "~j", "~", "\\", "+", " \u0903", "^", "*", "\u00de", "\u00df", "(", "\u00bc", "\u00bd", "\u00bf", "\u00c0",
            "\u00be", "A", "-", "&", "&", "\u0152", "]", "~ ", "@"};
    /**
     * Replacements for CHARS_KD by index. Some entries still hold Latin markers such as Z and f;
     * the table pass does not map these, and doConvert moves them afterwards.
     */
    private static final String CHARS_UNICODE[]={"\u0970", "QZ+", "sa", "a", "\u0930\u094d\u0926\u094d\u0927", "Z",
            "\"", "\"", "'", "'", "\u0966", "\u0967", "\u0968", "\u0969", "\u096a", "\u096b", "\u096c", "\u096d",
            "\u096e", "\u096f", "\u095e\u094d", "\u0958", "\u0959", "\u0959\u094d", "\u095a", "\u091c\u093c\u094d",
            "\u095b", "\u095c", "\u095d", "\u095e", "\u095f", "\u0931", "\u0929", "\u0924\u094d\u0924",
            "\u0924\u094d\u0924\u094d", "\u0915\u094d\u0924", "\u0926\u0943", "\u0915\u0943", "\u0928\u094d\u0928",
            "\u0928\u094d\u0928\u094d", "=k", "f=", "\u0939\u094d\u0928", "\u0939\u094d\u092f", "\u0939\u0943",
            "\u0939\u094d\u092e", "\u0939\u094d\u0930", "\u0939\u094d", "\u0926\u094d\u0926", "\u0915\u094d\u0937",
            "\u0915\u094d\u0937\u094d", "\u0924\u094d\u0930", "\u0924\u094d\u0930\u094d", "\u091b\u094d\u092f",
            "\u091f\u094d\u092f", "\u0920\u094d\u092f", "\u0921\u094d\u092f", "\u0922\u094d\u092f",
            "\u0926\u094d\u092f", "\u091c\u094d\u091e", "\u0926\u094d\u0935", "\u0936\u094d\u0930",
            "\u091f\u094d\u0930", "\u0921\u094d\u0930", "\u0922\u094d\u0930", "\u091b\u094d\u0930",
            "\u0915\u094d\u0930", "\u092b\u094d\u0930", "\u0930\u094d\u0926\u094d\u0930", "\u0926\u094d\u0930",
            "\u092a\u094d\u0930", "\u092a\u094d\u0930", "\u0917\u094d\u0930", "\u0930\u0941", "\u0930\u0942", "\u0911",
            "\u0913", "\u0914", "\u0906", "\u0905", "\u0908\u0902", "\u0908", "\u0908", "\u0907", "\u0909", "\u090a",
            "\u0910", "\u090f", "\u090b", "\u0915\u094d\u0915", "\u0915", "\u0915", "\u0915\u094d", "\u0916",
            "\u0916\u094d", "\u0917", "\u0917", "\u0917\u094d", "\u0918", "\u0918", "\u0918\u094d", "\u0919",
            "\u091a\u0948", "\u091a", "\u091a", "\u091a\u094d", "\u091b", "\u091c", "\u091c", "\u091c\u094d", "\u091d",
            "\u091d\u094d", "\u091e", "\u091f\u094d\u091f", "\u091f\u094d\u0920", "\u091f", "\u0920",
            "\u0921\u094d\u0921", "\u0921\u094d\u0922", "\u0921\u093c", "\u0922\u093c", "\u0921", "\u0922", "\u0923",
            "\u0923\u094d", "\u0924", "\u0924", "\u0924\u094d", "\u0925", "\u0925\u094d", "\u0926\u094d\u0927",
            "\u0926", "\u0927", "\u0927", "\u0927\u094d", "\u0927\u094d", "\u0927\u094d", "\u0928", "\u0928",
            "\u0928\u094d", "\u092a", "\u092a", "\u092a\u094d", "\u092b", "\u092b\u094d", "\u092c", "\u092c",
            "\u092c\u094d", "\u092d", "\u092d\u094d", "\u092e", "\u092e", "\u092e\u094d", "\u092f", "\u092f\u094d",
            "\u0930", "\u0932", "\u0932", "\u0932\u094d", "\u0933", "\u0935", "\u0935", "\u0935\u094d", "\u0936",
            "\u0936\u094d", "\u0937", "\u0937\u094d", "\u0938", "\u0938", "\u0938\u094d", "\u0939", "\u0940\u0902",
            "\u094d\u0930", "\u0926\u094d\u0926", "\u091f\u094d\u091f", "\u091f\u094d\u0920", "\u0921\u094d\u0921",
            "\u0915\u0943", "\u092d", "\u094d\u092f", "\u0921\u094d\u0922", "\u091d\u094d", "\u0915\u094d\u0930",
            "\u0924\u094d\u0924\u094d", "\u0936", "\u0936\u094d", "\u0949", "\u094b", "\u094c", "\u093e", "\u0940",
            "\u0941", "\u0942", "\u0943", "\u0947", "\u0948", "\u0902", "\u0901", "\u0903", "\u0945", "\u093d",
            "\u093d", "\u093d", "\u093d", "\u094d\u0930", "\u094d", "?", "\u093c", ":", "\u2018", "\u2019", "\u201c",
            "\u201d", ";", "(", ")", "{", "}", "=", "\u0964", ".", "-", "\u00b5", "\u0970", ",", "\u094d ", "/"};

    /**
     * Handles text of any length by cutting it into segments and appending each converted segment
     * to one buffer in order. Empty input gives one empty segment, which doConvert skips, so the
     * result is "".
     */
    public static String convertToUnicode(CharSequence s) {
        String kd = s.toString();
        int size = kd.length();
        StringBuffer output = new StringBuffer();

        // Example with 15000 characters: the first window runs from 0 to 6000 and is cut back to
        // the last space, say at 5990. The next window starts at 5990 with y at 11990 and is cut,
        // say at 11980. Since 11980 is not below 9000, the rest up to 15000 becomes the final
        // segment.
        int segmentsize = 6000;

        int x = 0;
        int y = segmentsize;
        boolean more = true;

        // convert in segments of about 6000 characters, cut at a space
        while (more)
        {
            // True only when more than segmentsize characters remain after x. Here y is always x +
            // segmentsize, so charAt(y) stays inside the string.
            if (x < size - segmentsize)
            {
                // The space stays at the start of the next segment, so no character is lost
                // between segments. A window with no space after x is cut at its end.
                while (y > x && kd.charAt(y) != ' ') {
                    y--;
                }
                if (y == x) {
                    y = x + segmentsize;
                }
            }
            else
            {
                // The last segment takes all remaining text, including a tail of exactly
                // segmentsize characters, and ends the loop.
                y = size;
                more = false;
            }

            // Each segment is converted on its own. A sign-reordering step cannot look across a
            // cut, which is why cuts are made at spaces where there are any.
            String segment = kd.substring(x, y);

            doConvert(output, segment);
            // The next window starts where this segment ended, so segments cover the input with no
            // gap and no overlap.
            x = y;
            y = y + segmentsize;
        }
        return output.toString();
    }

    /**
     * Appends the converted segment to buf. A segment that is only whitespace appends nothing. If
     * any step below throws StringIndexOutOfBoundsException, nothing is appended for that segment
     * either. A sign that has no letter left to move past stays where it is.
     */
    private static final void doConvert(StringBuffer buf, String string) {
        try {
            if(!string.trim().equals("")) {
                // Entries are applied in table order over the whole segment, and a later entry can
                // match the output of an earlier one, so table order is part of the mapping.
                for (int i = 0; i < CHARS_KD.length; i++) {
                    // Replacing repeats until the sequence is gone, because one pass can leave a
                    // new match. With "aa" mapped to "a", "aaa" becomes "aa" after one replace and
                    // "a" after the next.
                    while (string.indexOf(CHARS_KD[i]) != -1) {
                        string = string.replace(CHARS_KD[i], CHARS_UNICODE[i]);
                    }
                }
                // expand glyphs that combine reph (Z) or short i (f) with another sign
                string = string.replace("±", "Zं").replace("Æ", "र्f");


                // move the short i sign (f) after the character that follows it
                int ind = string.indexOf("f");
                // In Kruti text the short i sign is typed before its consonant. In Unicode it
                // follows the consonant, so "fd" becomes "कि" once d has been mapped.
                // An f at the very end of a segment has no character after it and stays.
                while (ind != -1 && ind + 1 < string.length()) {
                    // Every "f" followed by this character is rewritten at once, since replace is
                    // global. The search then resumes one past ind, where the moved character now
                    // sits.
                    char c = string.charAt(ind + 1);
                    String s = "f" + c;
                    string = string.replace(s, c + "ि");
                    ind = string.indexOf("f", ++ind);
                }
                string = string.replace("Ç", "fa").replace("É", "र्fa");
                // same for short i with anusvara (fa)
                int ind2 = string.indexOf("fa");
                // Two characters must follow the index so that the character after "fa" exists; a
                // "fa" at the end of the segment stays as it is.
                while (ind2 != -1 && ind2 + 2 < string.length()) {
                    char c = string.charAt(ind2 + 2);
                    String s = "fa" + c;
                    // Example: "faक" becomes "किं", the consonant followed by short i and
                    // anusvara.
                    string = string.replace(s, c + "िं");
                    ind2 = string.indexOf("fa", ind2 + 2);
                }
                // long i with reph
                string = string.replace("Ê", "ीZ");
                // put the short i after the full conjunct instead of the half letter
                int ind4 = string.indexOf("ि्");
                while (ind4 != -1 && ind4 + 2 < string.length()) {
                    char c = string.charAt(ind4 + 2);
                    String s = "ि्" + c;
                    // Example: the f step has already turned "fस्त" into "सि्त". Here "ि्" plus
                    // "त" becomes "्ति", giving "स्ति", so the sign follows the whole conjunct.
                    string = string.replace(s, "्" + c + "ि");
                    ind4 = string.indexOf("ि्", ind4 + 2);
                }
                // place each reph (Z) as र् before its consonant, skipping vowel signs
                int ind3 = string.indexOf("Z");
                // A Z at index 0 has no consonant before it and ends the loop, which leaves it and
                // any later Z unchanged. Each pass removes at least the Z found at ind3, because a
                // + "Z" occurs there, so the loop terminates.
                while (ind3 > 0) {
                    int zPos = ind3;
                    char c = string.charAt(ind3 - 1);
                    // Steps back over vowels and vowel signs to the consonant they belong to; ind3
                    // > 1 stops the walk at the first character of the string.
                    while (ind3 > 1 && "अ आ इ ई उ ऊ ए ऐ ओ औ ा ि ी ु ू ृ े ै ो ौ ं : ँ ॅ".indexOf(c) >= 0) {
                        ind3 = ind3 - 1;
                        c = string.charAt(ind3 - 1);
                    }

                    // the consonant with its vowel signs, up to the reph
                    String a = string.substring(ind3 - 1, zPos);

                    // Example: in "सकीZ" the Z is at 3 and the walk stops at क, so a is "की" and
                    // the string becomes "सर्की".
                    String f = "र्" + a;

                    String s = a + "Z";
                    // replace is global, so every other occurrence of the same a + "Z" is
                    // rewritten in this pass as well.
                    string = string.replace(s, f);
                    ind3 = string.indexOf("Z");
                }

                buf.append(string);
            }
        }catch (StringIndexOutOfBoundsException e) {
        }
    }

    /**
     * Sends the converted output, followed by the app's Play Store link built from the package
     * name, to WhatsApp only, through sendMessage.
     */
    public void whatsapp_Share() {
        final String appPackageName = context.getPackageName();
        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        sendMessage(outputText.getText().toString()+"\n"+url);
    }

    /**
     * Offers the same output and link through the system chooser to any app that accepts plain
     * text.
     */
    public void share(){
        final String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String Output = outputText.getText().toString();
        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        String shareBody = Output + "\nDownload Kruti Dev to Unicode From:  " + url;
        sendIntent.putExtra(Intent.EXTRA_TEXT,shareBody );
        startActivity(Intent.createChooser(sendIntent, "Share link:"));

    }

    /**
     * Copies the converted output, not the input, as a plain-text clip and confirms with a toast.
     */
    public void copytoclipboard() {
        String Output = outputText.getText().toString();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText("text label", Output);

        if (clipboardManager != null) {
            if (clipData != null) {
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), R.string.copies, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Targets the WhatsApp package directly; when no activity handles the intent, startActivity
     * throws ActivityNotFoundException and a toast is shown instead.
     */
    private void sendMessage(String msg){
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            context.startActivity(intent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(context,"Whatsapp have not been installed.",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh request each time; it is called once after SDK initialization and again from
     * every successful load.
     */
    public void createads(){
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialads(adRequest2);
    }

    public void interstitialads(AdRequest adRequest){

        InterstitialAd.load(this,getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.d("Ads", "onAdLoaded");
                        // Starting the next load here means each success requests another ad, and
                        // a later success replaces the stored one; the chain continues until a
                        // load fails.
                        createads();
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not shown a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ads",loadAdError.getMessage());
                        // With the field null, back presses skip the ad, and no new load is
                        // requested after a failure.
                        mInterstitialAd = null;                    }
                });
    }

    public void bannerAds(){
        adView.setAdSize(AdSize.BANNER);
        // The view is placed in adsContain before loading; the listener below then shows or hides
        // adsContain once the load result arrives.
        adsContain.addView(adView);
        adView.setAdUnitId(getString(R.string.banner_ads_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed banner collapses its container with GONE, so it takes no space in the
                // layout.
                adsContain.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adsContain.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only if one is loaded; super.onBackPressed runs in both branches, so the
        // default back handling follows either way.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }
}
