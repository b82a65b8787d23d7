/*
 * Pairs a group name with its item list; the list is stored and returned as given, not copied.
 */
package qualatro.nine.com.model;

import java.util.List;

public class StickerGroup {

    private String name;
    private List items;

    public StickerGroup(String name,List items){
        this.name=name;
        this.items=items;
    }

    public String getName(){
        return name;
    }

    public List getItems(){
        return items;
    }

}
