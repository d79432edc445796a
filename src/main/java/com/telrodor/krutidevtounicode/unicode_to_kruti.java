/*
 * Converts Devanagari Unicode text in an input box into the legacy Kruti Dev glyph encoding as the
 * user types, and lets the result be copied, shared or sent to one messaging app. onCreate wires
 * the views, and a TextWatcher calls the static convertTokruti on every change. convertTokruti
 * splits long text at spaces and hands each chunk to doConvert, whose table replacements and
 * reordering passes append to one shared buffer. A banner ad is added to a container that is shown
 * only when the banner loads. An interstitial is loaded after the Mobile Ads SDK initializes and
 * is shown on back press if one is ready.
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
 * Activity for the Unicode-to-Kruti screen. Its view fields are filled by findViewById in
 * onCreate, so they are null until onCreate has run.
 */
public class unicode_to_kruti extends AppCompatActivity {

    /**
     * Typing in inputText drives the conversion. outputText receives the result and is the source
     * for copy, share and send.
     */
    EditText inputText, outputText;

    Toolbar toolbar;
    TextView title_t, paste;
    ImageView copy, back,share,whatsapp;
    /**
     * Set to this activity in onCreate. share and sendMessage use it to get the package name and
     * to start intents.
     */
    Context context;

    String input_str , output_str;

    /**
     * Holds the most recently loaded interstitial. It is null until a load succeeds, after a load
     * fails, and once the ad has been shown. onBackPressed checks it before showing.
     */
    private InterstitialAd mInterstitialAd;
    AdView adView;
    /**
     * Container for the banner. Its visibility follows the banner's load result.
     */
    LinearLayout adsContain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups would return null.
        setContentView(R.layout.activity_unicode_to_kruti);
        context = this;

        //Title bar Declaration
        toolbar = findViewById(R.id.toolbar_main2);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because setSupportActionBar was just called. The
        // empty title leaves title_t to carry the screen name.
        getSupportActionBar().setTitle("");

        inputText = findViewById(R.id.input);
        back = findViewById(R.id.imageView2);
        title_t = findViewById(R.id.imageView);
        outputText = findViewById(R.id.editText2);
        copy = findViewById(R.id.copyfromclipboard);
        share = findViewById(R.id.share);
        whatsapp = findViewById(R.id.whatsapp_share);
        paste = findViewById(R.id.paste);
        adsContain = findViewById(R.id.unicode);
        // The banner view is made in code. bannerAds must run after adsContain is found, because
        // it adds this view to it.
        adView = new AdView(unicode_to_kruti.this);
        bannerAds();

        // Interstitial loading waits until SDK initialization completes, while the banner request
        // has already been sent above.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                createads();
            }
        });

        title_t.setText("Unicode To Kruti");

        try {
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke converts the whole text again, not only the changed range,
                    // so the work grows with the length of the text.
                    outputText.setText(convertTokruti(s));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        catch (Exception e)
        {
            // The try only guards the registration of the listener. Exceptions thrown later inside
            // onTextChanged are not caught here.
            e.printStackTrace();
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copytoclipboard();
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatsapp_Share();
            }
        });

        paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
                // The clipboard may be empty or may hold non-text data, so only a first item that
                // has text is pasted. The toast shows even when nothing was pasted.
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) { inputText.setText(clip.getItemAt(0).getText().toString()); }
                Toast.makeText(getApplicationContext(), "Text Pasted", Toast.LENGTH_SHORT).show();
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // The back icon goes through onBackPressed, so it gets the same interstitial handling as
        // the system back action.
        back.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Kruti Dev output strings, read only by index from doConvert's loop. Duplicates such as "&"
     * are allowed because several Unicode sequences can map to the same glyph.
     */
    private static final String[] CHARS_KD = {"\u00f1", "Q+Z", "sas", "aa", ")Z", "ZZ", "\u2018", "\u2019",
            "\u201c", "\u201d", "\u00e5", "\u0192", "\u201e", "\u2026", "\u2020", "\u2021", "\u02c6", "\u2030",
            "\u0160", "\u2039", "\u00b6+", "d+", "[+k", "[+", "x+", "T+", "t+", "M+", "<+", "Q+", ";+", "j+", "u+",
            "\u00d9k", "\u00d9", "\u00e4", "\u2013", "\u2014", "\u00e9", "\u2122", "=kk", "f=k", "\u00e0", "\u00e1",
            "\u00e2", "\u00e3", "\u00baz", "\u00ba", "\u00ed", "{k", "{", "=", "\u00ab", "N\u00ee", "V\u00ee",
            "B\u00ee", "M\u00ee", "<\u00ee", "|", "K", "}", "J", "V\u00aa", "M\u00aa", "<\u00aa\u00aa", "N\u00aa",
            "\u00d8", "\u00dd", "nzZ", "\u00e6", "\u00e7", "\u00c1", "xz", "#", ":", "v\u201a", "vks", "vkS", "vk", "v",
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
     * Searched in array order. When a sequence is listed twice, as U+0915 is, only its first
     * pairing takes effect. The first pass replaces every copy, so the later entry finds nothing
     * left to match.
     */
    private static final String[] CHARS_UNICODE = {"\u0970", "QZ+", "sa", "a", "\u0930\u094d\u0926\u094d\u0927", "Z", "\"",
            "\"", "'", "'", "\u0966", "\u0967", "\u0968", "\u0969", "\u096a", "\u096b", "\u096c", "\u096d", "\u096e",
            "\u096f", "\u095e\u094d", "\u0958", "\u0959", "\u0959\u094d", "\u095a", "\u091c\u093c\u094d", "\u095b",
            "\u095c", "\u095d", "\u095e", "\u095f", "\u0931", "\u0929", "\u0924\u094d\u0924",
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
     * Static and stateless, so the watcher can call it with any CharSequence. Empty input takes
     * the else branch with next = 0, and doConvert gets "" and returns at once, so the result is
     * "".
     */
    public static String convertTokruti(CharSequence s)   //convert to KD
    {
        String input = s.toString();
        StringBuffer output = new StringBuffer();
        int size = input.length();
        boolean more = true;
        int bl = 0, next = 0;
        for (; more == true; bl = next) {
            // Text longer than 6000 chars past bl is cut into chunks of at most 6000. For a
            // 14000-char input with a space at 5990, the first chunk is [0,5990). The next starts
            // at 5990, so it begins with that space, and once bl is no longer below 8000 the
            // remainder becomes the last chunk.
            if (bl < size - 6000) {
                next = bl + 6000; /* step back to the last space of the chunk */
                // A chunk with no space after bl is cut at its end.
                while (next > bl && input.charAt(next) != ' ')
                    next--;
                if (next == bl)
                    next = bl + 6000;
            } else {
                next = size;
                more = false;
            }
            // Chunks are converted one at a time and appended in input order to the same buffer.
            // Cutting at spaces keeps each word inside a single chunk.
            doConvert(output, input.substring(bl, next));
        }
        return output.toString();
    }

    private static final void doConvert(StringBuffer output, String input) {
        // A blank or whitespace-only chunk appends nothing and skips all the passes below.
        if (input.trim().equals(""))
            return;
        int i=0;
        // The order of the two tables matters: each Unicode sequence in CHARS_UNICODE is replaced
        // by the entry at the same index in CHARS_KD, so longer conjuncts listed first must be
        // replaced before their single-letter parts. Both arrays must keep the same length and
        // pairing.
        for (i = 0; i < CHARS_UNICODE.length; i++) {
            // The while loop repeats replace() until indexOf reports no copy left (-1). A copy can
            // reappear when a replacement joins its neighbours into the pattern again.
            int lastIndex = 0;
            while(lastIndex != -1){
                input = input.replace(CHARS_UNICODE[i],CHARS_KD[i]);
                // a replacement containing its own pattern would be found again forever
                lastIndex = CHARS_KD[i].contains(CHARS_UNICODE[i]) ? -1 : input.indexOf(CHARS_UNICODE[i]);
            }
        }

        // repha combined with anusvara and with chhoti i
        input = input.replace("Z\u0902", "\u00B1").replace("\u0930\u094Df", "\u00C6");

        // vouel matra(chhoti i) changes
        i=input.indexOf("\u093F", 1);
        // Kruti Dev draws the chhoti i matra before its consonant, so each U+093F becomes an 'f'
        // in front of the char before it. replace() swaps every copy of that pair, not just the
        // one found. A matra in first place has no char before it and is left as it is.
        while (i != -1) {
            // Example: with input "x" followed by U+093F, i is 1. The pair becomes "fx", and the
            // next search from 1 finds no matra, so the loop ends. The search starts at 1 so that
            // charAt(i - 1) never reads before the string.
            input = input.replace(input.charAt(i - 1) + "\u093F", "f" + input.charAt(i - 1));
            i=input.indexOf("\u093F",i);
        }

        // vouel matra(chhoti i) with anusvara
        input = input.replace("fa", "\u00C7").replace("\u0930\u094Dfa", "\u00C9");

        i=input.indexOf("\u093F\u0902");
        while (i != -1)
        {
            i += 2;
            // i is moved past the two-char pair first, so charAt(i) reads the char that follows
            // it. Each copy of pair plus that char becomes the char followed by "fa".
            input = input.replace("\u093F\u0902"+input.charAt(i), input.charAt(i) + "fa");
            i=input.indexOf("\u093F\u0902",i);
        }

        // vouel matra(Badi i) changes before 'r'
        input = input.replace("\u0940Z", "\u00CA");

        i=input.indexOf("\u093F\u094D");
        while (i != -1)
        {
            i += 2;
            // Like the loop above, this rewrites each U+093F U+094D plus the following char X as
            // U+094D, X, U+093F. That puts the halant before X and the matra after it.
            input = input.replace("\u093F\u094D"+input.charAt(i), "\u094D" + input.charAt(i) + "\u093F");
            i=input.indexOf("\u093F\u094D",i);
        }

        // Repha change sequence
        i=input.indexOf("Z");
        // The loop continues only while a 'Z' exists past index 0. A 'Z' at index 0 or no 'Z' at
        // all ends it.
        while (i > 0)
        {
            i--;
            char ch = input.charAt(i);
            // This list holds the signs the walk steps over. It stops at the first char.
            while (i > 0 && ("अ आ इ ई उ ऊ ए ऐ ओ औ ा ि ी ु ू ृ े ै ो ौ ं : ँ ॅ").indexOf(ch) >= 0) {
                i--;
                ch = input.charAt(i);
            }
            String c = input.substring(i, i);
            String r = '\u0930' + "\u094D" + c;
            String embed = c + "Z";
            input = input.replace(embed, r);

            i=input.indexOf("Z");     // re-set Z pointer
        }

        // The converted chunk is appended to the buffer owned by convertTokruti, after the chunks
        // that came before it.
        output.append(input);
    }

    public void whatsapp_Share()
    {
        // The store link is built from this app's own package name, so it points at this app's
        // listing.
        String appPackageName = context.getPackageName();
        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        // Sends whatever outputText currently shows, including any edits made by hand in the
        // output box.
        sendMessage(outputText.getText().toString() + "\n" + url);
    }

    public void share()
    {
        String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String output = outputText.getText().toString();
        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        String shareBody = output + "\n" + "Download Kruti Dev to Unicode From:  " +url;
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lists each app that handles plain-text ACTION_SEND and uses the given title.
        startActivity(Intent.createChooser(sendIntent, "Share link:"));
    }

    public void copytoclipboard()
    {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text label", outputText.getText().toString());
        if (clipboard != null && clip != null)
        {
            clipboard.setPrimaryClip(clip);
            // The toast appears only after the clip has been set on the clipboard.
            Toast.makeText(getApplicationContext(), R.string.copies, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMessage(String text) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // setPackage limits the intent to that single package. If it is not installed,
            // startActivity throws ActivityNotFoundException, which the catch turns into a toast.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new AdRequest on each call. It is called once after SDK initialization and again
     * after every successful interstitial load.
     */
    public void createads(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialads(adRequest);
    }

    public void interstitialads(AdRequest adRequest)
    {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {@Override public void onAdLoaded(InterstitialAd interstitialAd) { mInterstitialAd = interstitialAd;
            Log.d("Ads","onAdLoaded");
            // Each successful load starts another load, and that load's result replaces
            // mInterstitialAd when it arrives. Loading keeps chaining while loads succeed and
            // stops at the first failure, which sets the field to null.
            createads();
            // The callback is attached to the ad held in the field at this moment. A later load
            // replaces both the ad and its callback.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The field is cleared once the ad shows, so it is not shown a second time. A
                    // later back press shows an ad only if a newer load has filled the field.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
                }

            @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ads",loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    public void bannerAds(){
        // Ad size and unit id are set before loadAd is called, as the banner needs both before it
        // can load.
        adView.setAdSize(AdSize.BANNER);
        adsContain.addView(adView);
        adView.setAdUnitId(getString(R.string.banner_ads_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The container is hidden when the banner fails, so no empty ad space stays in the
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

        // show() is only started here, and super.onBackPressed runs right after it in both
        // branches, so back navigation is never held until the ad closes.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(unicode_to_kruti.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }
}
