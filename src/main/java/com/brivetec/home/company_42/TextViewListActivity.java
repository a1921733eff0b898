/*
 * Shows one of several fixed text screens in a RecyclerView, chosen by the "id" string extra of
 * the launching intent. onCreate finds the toolbar first, and then setupRecyclerView builds the
 * adapter and asks getData for the items. getData maps the id to a number, fills a list of
 * TextViewModel heading and body pairs, and sets the toolbar title as a side effect.
 * setupNavigation then installs the toolbar as the action bar with an up arrow, and both the up
 * arrow and the back key close the screen.
 */
package com.brivetec.home.company_42;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_42.adapter.TextViewListAdapter;
import com.brivetec.home.company_42.components.BaseActivity;
import com.brivetec.home.company_42.model.TextViewModel;

import java.util.ArrayList;
import java.util.List;

public class TextViewListActivity extends BaseActivity {

    private TextViewListAdapter adapter;
    /**
     * Public field, assigned in onCreate and again in setupNavigation. Both lookups use
     * R.id.toolbar.
     */
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textview_list);

        // This lookup must come before setupRecyclerView, because getData writes the title to this
        // toolbar.
        toolbar = findViewById(R.id.toolbar);

        setupRecyclerView();
        setupNavigation();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The row click listener is empty, so tapping an item does nothing.
        adapter = new TextViewListAdapter(this, (itemView, position, item) -> {
        });

        recyclerView.setAdapter(adapter);

        // Items are set only here, and nothing else in this class calls setItems.
        adapter.setItems(this.getData());
    }

    /**
     * Builds a fresh list for the requested screen on each call and, as a side effect, sets the
     * toolbar title.
     */
    private List<TextViewModel> getData() {
        List<TextViewModel> list = new ArrayList<>();
        String title = "";

        // getData switches directly on this extra, so the launching intent must supply a non-null
        // "id". Values outside the five known names fall through to the default branch below.
        String requestedID = getIntent().getStringExtra("id");
        // Stays -1 for an unknown id, which leads to the default case of the second switch.
        int caseValue = -1;
        // The string is first reduced to a number, and the number then picks the content. Adding a
        // screen therefore needs a case in both switches.
        switch (requestedID) {
            case "privacy_policy":
                caseValue = 0;
                break;
            case "about_us":
                caseValue = 1;
                break;
            case "disclaimer":
                caseValue = 2;
                break;
            case "contact_us":
                caseValue = 3;
                break;
            case "unlock_tips":
                caseValue = 4;
                break;
            default:
                break;
        }

        switch (caseValue) {
            // Privacy policy screen, made of heading and body pairs. The first and last entries
            // have an empty heading and carry body text only.
            case 0:
                title = "Privacy Policy";
                // Bodies use inline HTML tags such as line breaks, underline, italics and anchors
                // instead of plain newlines.
                list.add(new TextViewModel("", "This privacy policy has been written for the sole purpose of explaining how we collect and use the information as well as what information that might be when you visit or use any of the Sample Apps Studio App products and services. By accessing and/or using this or any affiliated websites, you are agreeing to the policies and practices described in this Privacy Policy."));
                list.add(new TextViewModel("What information do we obtain and how is it used?", "<u>Automatically Collected Information</u><br>We do not collect any user provided information, but we may collect certain information automatically, including, but not limited to, the type of mobile device you use, your mobile devices unique device ID, the IP address of your mobile device, your mobile operating system, the type of mobile Internet browsers you use, and information about the way you use the apps and games."));
                list.add(new TextViewModel("Do we collect precise real time location information of the device?", "We do not collect precise information about the location of your mobile device."));
                list.add(new TextViewModel("Do third parties see and/or have access to information obtained by Sample Apps Studio?", "Yes. We will share your information with third parties only in the ways that are described in this privacy statement."));
                list.add(new TextViewModel("We may disclose Automatically Collected Information:", "– as required by law, such as to comply with a subpoena, or similar legal process;<br>– when we believe in good faith that disclosure is necessary to protect our rights, protect your safety or the safety of others, investigate fraud, or respond to a government request;<br>– with our trusted services providers who work on our behalf, do not have an independent use of the information we disclose to them, and have agreed to adhere to the rules set forth in this privacy statement;<br>– if Sample Apps Studio is involved in a merger, acquisition, or sale of all or a portion of its assets, the new owner and/or partner will have access to all the information collected provided that the mentioned policies and principles of the privacy policy are followed and respected as stated above;<br>– to advertisers and third party advertising networks and analytics companies as described in the section below"));
                list.add(new TextViewModel("Automatic Data Collection and Advertising", "We may work with analytics companies to help us understand how our apps and games are being used, such as the frequency and duration of usage. We work with advertisers and third party advertising networks, who need to know how you interact with advertising provided in our services which help us keep the applications free. Advertisers and advertising networks use some of the information collected by the our services, including, but not limited to, the unique identification ID of your mobile device and your mobile telephone number. To protect the anonymity of this information, we use an encryption technology to help ensure that these third parties can’t identify you personally. These third parties may also obtain anonymous information about other applications you’ve downloaded to your mobile device, the mobile websites you visit, your non-precise location information (e.g., your zip code), and other non- precise location information in order to help analyze and serve anonymous targeted advertising in our apps and elsewhere. We may also share encrypted versions of information you have provided in order to enable our partners to append other available information about you for analysis or advertising related use."));
                // Each advertising section ends with an anchor tag pointing to that provider's own
                // policy page.
                list.add(new TextViewModel("AdMob", "AdMob is one of the home’s largest mobile advertising platforms and claims to serve more than 40 billion mobile banner and text ads per month across mobile Web sites and handset applications. Read about their privacy policy <a href='https://support.google.com/admob/answer/6128543'>here.</a>"));
                list.add(new TextViewModel("StartApp", "STARTAPP IS AN AWARD-WINNING MOBILE MEDIA AND DATA COMPANY that uses first-party data and insights to enhance the mobile experience for mobile publishers, advertisers, and consumers. With our data-driven solutions, our partners are able to make informed business decisions in real-time, reach premium global mobile audiences, and optimize ongoing media and data strategies. Read about their privacy policy <a href='https://www.startapp.com/policy/services-website-privacy/'>here.</a>"));
                list.add(new TextViewModel("AppLovin", "AppLovin is a mobile games company that fuels many of the home's most popular mobile games through its game studios and marketing technology. Read about their privacy policy <a href='https://www.applovin.com/privacy/'>here.</a>"));
                list.add(new TextViewModel("Unity Ads", "Unity Ads is a comprehensive monetization platform for Unity, iOS, and Android developers. Use it to easily monetize your existing player base, or fuel your player acquisition strategy by advertising your game across the home's largest gaming community.. Read about their privacy policy <a href='https://unity3d.com/legal/privacy-policy'>here.</a>"));
                list.add(new TextViewModel("Contact us", "If you have any questions regarding privacy while using our products and services, or have questions about our practices, please contact us via email at support@sample-studio.example."));
                list.add(new TextViewModel("Changes to this Privacy Policy", "This Privacy Policy may be updated from time to time for any reason. You are advised to consult this Privacy Policy regularly for any changes, as continued use is deemed approval of all changes."));
                // Closing entry, with an empty heading and an italic body.
                list.add(new TextViewModel("", "<i>Last updated: May 31, 2020</i>"));
                break;
            // About screen: one entry with an empty heading, whose paragraphs are separated by
            // pairs of line-break tags.
            case 1:
                title = "About Developer";
                list.add(new TextViewModel("", "This App is developed by Sample Apps Studio. Sample Apps Studio or we called SA Studio is a team of android smartphone application developers with simple design and easy to use.<br><br>We provide best and super easy to operate apps those can be use by all people in all ages. We prioritize quality contents so that you will never regret after download our apps.<br><br>Our apps are simple and light (small size) so will not make your smartphone running out of storage capacity. Our app is designed for offline mode, so you still can use them with no internet connection after all.<br><br>If you like our app, you can give us rating and you can give us bug report or advice for better update by mailing us.<br><br>Thanks so much, hope our apps are useful."));
                break;
            // Disclaimer screen: one entry whose bullet points are bullet characters separated by
            // double line-break tags.
            case 2:
                title = "App's Disclaimer";
                list.add(new TextViewModel("", "• This app is mainly for inspiration and learning purpose and created from fans for fans.<br><br>• This application complies with the guiding principles of the US Copyright law <i>fair use</i>.<br><br>• The contents in this app is not affiliated with, endorsed, sponsored, or specifically approved by any company."));
                break;
            // Contact screen: a single entry, with the mail address set in italics.
            case 3:
                title = "Contact Us";
                list.add(new TextViewModel("", "You can contact us to report app's bug or suggestions for better quality in the next update.<br><br>Mail us at:<br><i>support@sample-studio.example</i><br><br>See you online."));
                break;
            // Unlock tips screen: one entry with a bold lead-in and six numbered steps. It is
            // built by joining string pieces that each begin with a double line break.
            case 4:
                title = "Unlock Tips!";
                list.add(new TextViewModel("How to Unlock Premium Content?",
                        "<b>Basically, if you want to see the home inside locked menu you have to watch rewarded ads. To see rewarded ads you have to follow this instruction as well: </b>" +
                                "<br><br>1. Turn on the internet connection and make sure it is strong and stable then tap the locked menu then tap Ok. After that, you have to watch the rewarded ad until it is finished." +
                                "<br><br>2. If step 1 has failed, try again in few minutes later (about 1 minutes or more) then back to step 1." +
                                "<br><br>3. If step 2 has failed, try to close the App and re-open again then back to step 1." +
                                "<br><br>4. If step 3 has failed, try to restart your device and back to step 1." +
                                "<br><br>5. If step 4 has failed, try to clean the App's cache and data then back to step 1." +
                                "<br><br>6. If step 5 has failed, try to uninstall the App then re-install it again and back to step 1."
                ));
                break;
            // Unknown ids end here with an empty title and a single placeholder row.
            default:
                title = "";
                list.add(new TextViewModel("Testing", "Asd"));
                break;
        }
        // Runs for every branch, so the default case sets an empty title.
        toolbar.setTitle(title);


        return list;
    }

    /**
     * Looks up the same toolbar again, makes it the support action bar and turns on the up arrow.
     * getSupportActionBar is non-null here because a toolbar was just installed.
     */
    private void setupNavigation() {
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The back key finishes the activity directly and is reported as handled; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled in setupNavigation, and it is routed to
        // onBackPressed. Other items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
