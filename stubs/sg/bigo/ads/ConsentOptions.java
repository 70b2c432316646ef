// Stand-in for the BiGo ads SDK (sg.bigo.ads): the consent kinds.
package sg.bigo.ads;

public enum ConsentOptions {
    GDPR,
    CCPA
}
