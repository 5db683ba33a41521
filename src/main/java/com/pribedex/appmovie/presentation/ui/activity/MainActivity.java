package com.pribedex.appmovie.presentation.ui.activity;

import unnamed.BaseCompatActivity;

/**
 * The main screen, which the splash opens.
 */
public class MainActivity extends BaseCompatActivity {
}
