/*
 * Public mutable view state: index starts at 0, not visible, not selected.
 */
package qualatro.nine.com.model;

public class ViewOptions {

    public int index=0;
    public boolean visible=false;
    public boolean selected=false;

}
