package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The superclass of every screen of the app.
 */
public class BaseActivity extends AppCompatActivity {
}
