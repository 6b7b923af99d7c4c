/*
 * Lists every stored key, sorted by the database, as a Clojure vector of strings. An empty table
 * gives an empty vector.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import javax.sql.DataSource;

public final class universe$ls extends AFunction{
public static Object invokeStatic(Object conn){
try(Connection c = ((DataSource)conn).getConnection(); Statement st = c.createStatement()){
// The result set is closed together with its statement when the try block ends.
ResultSet rs = st.executeQuery("SELECT key FROM universe ORDER BY key");
// A transient vector is filled row by row and made persistent once at the end, rather than
// building a new vector for each key.
ITransientCollection keys = PersistentVector.EMPTY.asTransient();
while(rs.next()){
keys = keys.conj(rs.getString(1));
}
return keys.persistent();
}catch(SQLException e){throw Util.sneakyThrow(e);}
}
public Object invoke(Object conn){
return invokeStatic(conn);
}
}
