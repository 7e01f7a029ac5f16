/*
 * Three run modes: running, paused and stopped.
 */
package ad.splash;

enum RunMode {
	RUNNING, PAUSE, STOP
}
