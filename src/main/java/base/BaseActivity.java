package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of every screen; the layout given to the constructor is set as the content view in onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    public BaseActivity(int layoutId) {
        // The layout is set in onCreate, so subclasses must call super.onCreate before they touch
        // any view.
        super(layoutId);
    }
}
