package com.jalnotia.logomaker.app.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the poster editor: an AppCompatActivity (fragments, support action bar, themes). */
public class Logo_ShapeActivity extends AppCompatActivity {
}
