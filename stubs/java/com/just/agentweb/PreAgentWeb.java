// Stand-in for AgentWeb (not served by any registry): the built AgentWeb before its first page is loaded.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        ready = true;
        return this;
    }

    public AgentWeb go(String url) {
        if (!ready) {
            ready();
        }
        return agentWeb.go(url);
    }
}
