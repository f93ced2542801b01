/*
 * SessionManager schedules this every 10 s. It walks all sessions, removes each one whose
 * heartbeat is older than five minutes and logs it out; an exception for one session is swallowed
 * so the sweep carries on to the rest.
 */
package com.melvilin.game.socket;

import java.util.Iterator;
import java.util.Map;

final class SessionCleaner implements Runnable{

    @Override
    public void run() {

        for(Iterator iterator = SessionManager.sessions.entrySet().iterator(); iterator.hasNext();){
            Map.Entry entry = (Map.Entry)iterator.next();
            Session session = (Session)entry.getValue();
            if(session.isHeartbeatExpired()){
                try{
                    SessionManager.sessions.remove(session.getUid());
                    SessionManager.logoutSession(session);
                }
                catch (Exception ex){
                }
            }
        }
    }
}
