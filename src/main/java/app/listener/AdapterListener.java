package app.listener;

/**
 * Told which child (by birth date and place in the list) was picked in the children list.
 */
public interface AdapterListener {
    void onEditAnak(String birthDate, int index);
}
