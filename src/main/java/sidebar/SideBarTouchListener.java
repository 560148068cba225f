package sidebar;

/** Told by a letter side bar which letter a finger is on, and when to show or hide the letter hint. */
public interface SideBarTouchListener {
    /** y is the letter's position in the bar, for placing the hint beside it. */
    void onLetterChanged(String letter, int position, float y);

    void setTipsVisible(boolean visible);
}
