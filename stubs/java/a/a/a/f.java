// Stand-in for the obfuscated colour picker library a.a.a: listener told of the picked colour.
package a.a.a;

public interface f {
	void a(int i, int color);
}
