package moon.anim;

import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

/**
 * Loops off the main thread and posts refreshRunnable about every 50 ms while layout.autoPlaying is
 * true.
 */
public final class MoonPhaseRefreshTask implements Runnable {
    public final MoonPhaseLayout layout;
    public MoonPhaseRefreshTask(MoonPhaseLayout l) {
        layout = l;
    }

    @Override
    public final void run() {
        while (layout.autoPlaying) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Removing first keeps at most one refresh pending, so a busy main thread does not
            // queue up posts.
            layout.handler.removeCallbacks(layout.refreshRunnable);
            layout.handler.post(layout.refreshRunnable);
        }
    }
}
