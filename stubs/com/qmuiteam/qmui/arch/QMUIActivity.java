// Replaces com.qmuiteam.qmui.arch.QMUIActivity of QMUI arch (com.qmuiteam:arch).
// A small replacement, because the library is not served by any registry here: a plain
// AppCompatActivity (the app calls nothing of the arch activity's own).
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
