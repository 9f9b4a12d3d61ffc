package app.ui;

public final class ProgressCancelCallback implements m2.e_2.c_2 {
    /**
     * Used as the no-network dialog's confirm handler. It calls b(false) on that dialog.
     */
    @Override
    public final void a(m2.e_2 dialog) {
        dialog.b(false);
    }
}
