/*
 * Starts a background future that listens on the Postgres universe channel and feeds each
 * notification to notify_universe, keeping cached universes in step with other clients' writes.
 * The loop runs until the future's thread is interrupted, as cancel(true) does. It then returns
 * null, and the try block closes its dedicated connection.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import org.postgresql.PGConnection;
import org.postgresql.PGNotification;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.sql.DataSource;

public final class universe$start_listener_BANG_ extends AFunction{
public static final Var futureCallVar = RT.var("clojure.core","future-call");
public static final Var loggerVar = RT.var("valvaria.universe","logger");

public static Object invokeStatic(Object data_source){
return ((IFn)futureCallVar.getRawRoot()).invoke(new AFunction(){
public Object invoke(){
Logger logger = (Logger)loggerVar.getRawRoot();
try(Connection c = ((DataSource)data_source).getConnection(); Statement st = c.createStatement()){
// LISTEN is tied to this connection, so the connection must stay open for the whole loop.
st.execute("LISTEN universe");
logger.info("Listening for universe changes");
PGConnection pg = c.unwrap(PGConnection.class);
while(!Thread.currentThread().isInterrupted()){
// getNotifications waits at most 500 milliseconds, which bounds how long a quiet channel delays
// the next interruption check.
for(PGNotification n : pg.getNotifications(500)){
try{
String payload = n.getParameter();
// The payload is split at the first comma, so c1,k,1 gives client c1 and key k,1. Both halves stay
// strings, so only string keys match cached universes.
int comma = payload.indexOf(',');
universe$notify_universe.invokeStatic(Tuple.create(payload.substring(0,comma),payload.substring(comma + 1)));
}catch(Exception e){
// A notification that fails is logged and skipped, so one failure does not stop the listener.
logger.log(Level.WARNING,"Could not apply notification " + n.getParameter(),e);
}
}
}
return null;
}catch(SQLException e){throw Util.sneakyThrow(e);}
}});
}
public Object invoke(Object data_source){
return invokeStatic(data_source);
}
}
