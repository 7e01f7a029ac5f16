// Stand-in for part of an ad network's SDK: sends the monitor urls of an ad's behaviour, each as a monitor request.
package ad.splash;

class StatisticsReporter {

    void send(String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            new MonitorRequest(null, null).send(url, "statistics");
        }
    }
}
