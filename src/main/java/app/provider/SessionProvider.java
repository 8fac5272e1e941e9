/*
 * Single-method interface exposing an r1.a_2 through getSession().
 */
package app.provider;

public interface SessionProvider {

    r1.a_2 getSession();
}
