package com.renlara.storymakerss.Acti;

import androidx.appcompat.app.AppCompatActivity;

/** The app's main page, which Next opens; its content belongs to the rest of the app. */
public class MainActivity extends AppCompatActivity {
}
