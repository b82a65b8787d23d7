/*
 * Holds an alpha value and a size fixed at construction; only getters are public.
 */
package qualatro.nine.com.model;

public class Brush {

    int alpha;
    float size;

    public Brush(int a,float s){
        this.alpha=a;
        this.size=s;
    }

    public int getAlpha(){
        return alpha;
    }

    public float getSize(){
        return size;
    }
}
