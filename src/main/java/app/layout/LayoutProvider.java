package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface LayoutProvider {
    ConstraintLayout getLayout();
}
