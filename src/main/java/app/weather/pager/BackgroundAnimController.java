/*
 * Drives the weather background behind the main pager using up to two stacked
 * WeatherBackgroundView layers in divAnimPre: slot 0 shows the current weather type and slot 1 the
 * type being faded to. switchAnimation fills the slots, setTransition splits alpha between them,
 * and onPositionSelected drops the layer that does not match the chosen type. showBackground runs
 * a one-second animator that feeds setTransition through FractionUpdateListener and ends in
 * onPositionSelected through AnimationEndListener, while WeatherPageChangeListener calls the same
 * methods during a swipe.
 */
package app.weather.pager;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.weather.sky.WeatherView;

import com.fenvaro.weather.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.fenvaro.weather.view.anim.ParticleEffectView;
import com.fenvaro.weather.view.anim.RainParticle;

import app.loader.ForecastLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import state.live.IntegerLiveDataHolder;

import app.weather.support.PermissionGate;

public final class BackgroundAnimController {
    /**
     * Weather type last shown, or -1 before the first showBackground; showBackground compares
     * against it to skip repeats and to decide whether a fade is needed.
     */
    public int currentType;

    public final WeakReference<ActivityWeatherMain> activityRef;

    public final ActivityWeatherMainBinding binding;
    /**
     * Animation lists keyed by weather type; getAnimations only adds entries, so the same
     * WeatherView instances are handed out again whenever a type recurs.
     */
    public final HashMap<Integer, List<WeatherView>> typeCache = new HashMap<Integer, List<WeatherView>>();
    public RainParticle  rainEffect;

    /**
     * The activity must be reachable here, since its view binding is read at once; leftover layers
     * are removed so the slot logic starts from zero children.
     */
    public BackgroundAnimController(WeakReference<ActivityWeatherMain> activityRef) {
        this.currentType = -1;
        this.activityRef = activityRef;
        this.binding = (activityRef.get()).getViewBinding();
        binding.divAnimPre.removeAllViews();
    }

    /**
     * Last alpha applied by setProgress, starting at 0; a repeated value returns early, so a first
     * call with progress 0 changes nothing.
     */
    public float lastAlpha = 0.0F;

    /**
     * Alpha is progress doubled and capped at 1; each layer's animation container gets 1 minus
     * alpha through setAnimAlpha, and the three background views get 1 minus alpha too. For
     * example progress 0.3 gives alpha 0.6, leaving layers and backgrounds at 0.4; any progress of
     * 0.5 or more hides them fully.
     */
    public final void setProgress(float progress) {
        float alpha = progress * 2;
        if (alpha > 1.0F) {
            alpha = 1.0F;
        }

        if (alpha == this.lastAlpha) {
            return;
        }

        if (binding.divAnimPre.getChildCount() > 0) {
            WeatherBackgroundView first = (WeatherBackgroundView) binding.divAnimPre.getChildAt(0);
            first.setAnimAlpha(alpha);
        }

        if (binding.divAnimPre.getChildCount() > 1) {
            WeatherBackgroundView second = (WeatherBackgroundView) binding.divAnimPre.getChildAt(1);
            second.setAnimAlpha(alpha);
        }

        float backgroundAlpha = 1.0F - alpha;
        binding.backgroundAnim.setAlpha(backgroundAlpha);
        binding.backgroundRain.setAlpha(backgroundAlpha);
        binding.backgroundStar.setAlpha(backgroundAlpha);
        this.lastAlpha = alpha;
    }

    /**
     * 决定天气类型，如果发生变化，修改背景
     */
    public final void showBackground(int type) {
        // A type of -1 is ignored entirely, leaving the current background untouched.
        if (type != -1) {
            Log.d("BackgroundAnimControl", "actionShowBackground: " + type);
            if (currentType != type) {
                boolean sameType = currentType / 20 == type / 20 && currentType % 20 == type % 20;
                if (!sameType) {
                    // The nav background resource for the new type is set before any layer work
                    // and is also published through the shared integer live data below.
                    int bgRes = PermissionGate.navBackgroundRes(type);
                    binding.mainNav.ivNavBackground.setBackgroundResource(bgRes);
                    // A fade runs only when a layer exists and a type was shown before; otherwise
                    // a single layer is built for the new type with no animation.
                    if (binding.divAnimPre.getChildCount() != 0 && currentType != -1) {
                        WeatherBackgroundView first = (WeatherBackgroundView) binding.divAnimPre.getChildAt(0);
                        // If slot 0 already shows the new type, as after onPositionSelected at the
                        // end of a swipe, no second animation is started.
                        if (first.getAnimType() != type) {
                            // The old type goes to slot 0 and the new one to slot 1; the animator
                            // then runs from 0 to 1 over 1000 ms, accelerating, passing each frame
                            // to setTransition and handing the new type to onPositionSelected at
                            // the end.
                            switchAnimation(currentType, type);
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                            animator.setDuration(1000L);
                            animator.setInterpolator(new AccelerateInterpolator());
                            animator.addUpdateListener(new FractionUpdateListener(this));
                            animator.addListener(new AnimationEndListener(this, type));
                            animator.start();
                        }
                    } else {
                        switchAnimation(type, -1);
                    }

                    IntegerLiveDataHolder.integerLiveData.setValue(bgRes);
                    // currentType is updated before the rain check, so the remainder test below
                    // uses the new type.
                    currentType = type;
                    // Rain particles show only for rain, storm and hail types.
                    if (!ForecastLoader.isRain(type)) {
                        int kind = currentType % 20;
                        // Remainders 4, 5, 6 and 9 keep rain on even when ForecastLoader.isRain is
                        // false: type 25 gives 5 and keeps it, while type 23 gives 3, hides and
                        // clears the rain view and returns before particle setup.
                        if (kind != 4 && kind != 5 && kind != 6 && kind != 9) {
                            binding.backgroundRain.setVisibility(View.GONE);
                            binding.backgroundRain.clear();
                            return;
                        }
                    }

                    binding.backgroundRain.setVisibility(View.VISIBLE);
                    if (rainEffect == null) {
                        rainEffect = new RainParticle();
                    }
                    // Clearing before adding keeps the reused particle from appearing twice in the
                    // view's list; the animator starts only while the view is attached to a
                    // window.
                    binding.backgroundRain.clear();
                    ParticleEffectView anim = binding.backgroundRain;
                    anim.particles.add(rainEffect);
                    if (anim.isAttachedToWindow()) {
                        anim.animator.start();
                    }
                }
            }
        }
    }

    /**
     * Returns the cached list for a type, building it through PermissionGate on first request.
     * Types come in blocks of 20: 0–15, 20–35 and 40–55 map each remainder to the same family and
     * pass true, while 60–75 pass false except 67, which takes the rain list with true. Any other
     * value falls back to the night list with true and is cached under its own key.
     */
    public final List<WeatherView> getAnimations(int weatherType) {
        List<WeatherView> list;
        if (typeCache.containsKey(weatherType)) {
            list = typeCache.get(weatherType);
        } else {
            WeakReference<ActivityWeatherMain> act = new WeakReference<>(activityRef.get());
            switch (weatherType) {
                case 0:
                    list = PermissionGate.getNightAnims(act, true);
                    break;
                case 1:
                    list = PermissionGate.getClearAnims(act, true);
                    break;
                case 2:
                    list = PermissionGate.getPartlyCloudyAnims(act, true);
                    break;
                case 3:
                case 15:
                    list = PermissionGate.getFoggyAnims(act, true);
                    break;
                case 4:
                case 7:
                    list = PermissionGate.getRainAnims(act, true);
                    break;
                case 5:
                case 6:
                case 8:
                case 9:
                case 14:
                    list = PermissionGate.getStormAnims(act, true);
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                    list = PermissionGate.getSnowAnims(act, true);
                    break;
                default:
                    switch (weatherType) {
                        case 20:
                            list = PermissionGate.getNightAnims(act, true);
                            break;
                        case 21:
                            list = PermissionGate.getClearAnims(act, true);
                            break;
                        case 22:
                            list = PermissionGate.getPartlyCloudyAnims(act, true);
                            break;
                        case 23:
                        case 35:
                            list = PermissionGate.getFoggyAnims(act, true);
                            break;
                        case 24:
                        case 27:
                            list = PermissionGate.getRainAnims(act, true);
                            break;
                        case 25:
                        case 26:
                        case 28:
                        case 29:
                        case 34:
                            list = PermissionGate.getStormAnims(act, true);
                            break;
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                            list = PermissionGate.getSnowAnims(act, true);
                            break;
                        default:
                            switch (weatherType) {
                                case 40:
                                    list = PermissionGate.getNightAnims(act, true);
                                    break;
                                case 41:
                                    list = PermissionGate.getClearAnims(act, true);
                                    break;
                                case 42:
                                    list = PermissionGate.getPartlyCloudyAnims(act, true);
                                    break;
                                case 43:
                                case 55:
                                    list = PermissionGate.getFoggyAnims(act, true);
                                    break;
                                case 44:
                                case 47:
                                    list = PermissionGate.getRainAnims(act, true);
                                    break;
                                case 45:
                                case 46:
                                case 48:
                                case 49:
                                case 54:
                                    list = PermissionGate.getStormAnims(act, true);
                                    break;
                                case 50:
                                case 51:
                                case 52:
                                case 53:
                                    list = PermissionGate.getSnowAnims(act, true);
                                    break;
                                default:
                                    switch (weatherType) {
                                        case 60:
                                            list = PermissionGate.getNightAnims(act, false);
                                            break;
                                        case 61:
                                            list = PermissionGate.getClearAnims(act, false);
                                            break;
                                        case 62:
                                            list = PermissionGate.getPartlyCloudyAnims(act, false);
                                            break;
                                        case 63:
                                        case 75:
                                            list = PermissionGate.getFoggyAnims(act, false);
                                            break;
                                        case 64:
                                            list = PermissionGate.getRainAnims(act, false);
                                            break;
                                        case 65:
                                        case 66:
                                        case 68:
                                        case 69:
                                        case 74:
                                            list = PermissionGate.getStormAnims(act, false);
                                            break;
                                        case 67:
                                            list = PermissionGate.getRainAnims(act, true);
                                            break;
                                        case 70:
                                        case 71:
                                        case 72:
                                        case 73:
                                            list = PermissionGate.getSnowAnims(act, false);
                                            break;
                                        default:
                                            list = PermissionGate.getNightAnims(act, true);
                                    }
                            }
                    }
            }

            typeCache.put(weatherType, list);
        }

        return list;
    }

    /**
     * Arranges the layers so slot 0 shows curWeatherType and, when nextWeatherType is neither -1
     * nor equal to it, slot 1 shows nextWeatherType. A layer whose type already matches is left
     * alone, so repeated calls during a swipe do not restart its animations; with curWeatherType
     * -1 nothing changes.
     */
    public final void switchAnimation(int curWeatherType, int nextWeatherType) {
        Log.i("coo-viewpaget-anim", "curType = " + curWeatherType + ", nextWeatherType = " + nextWeatherType);
        if (curWeatherType == -1) {
            return;
        }

        // When slot 1 already holds the current type, the swap lets it keep running instead of
        // rebuilding slot 0, since setTransition always fades slot 0 out and slot 1 in.
        if (binding.divAnimPre.getChildCount() == 2) {
            WeatherBackgroundView first = (WeatherBackgroundView) binding.divAnimPre.getChildAt(0);
            WeatherBackgroundView second = (WeatherBackgroundView) binding.divAnimPre.getChildAt(1);
            if (first.getAnimType() != curWeatherType && second.getAnimType() == curWeatherType) {
                // the view already showing the current type moves to the front slot
                View firstView = binding.divAnimPre.getChildAt(0);
                binding.divAnimPre.removeView(firstView);
                binding.divAnimPre.addView(firstView);
            }
        }

        WeatherBackgroundView curLayout;
        if (binding.divAnimPre.getChildCount() == 0) {
            curLayout = new WeatherBackgroundView(activityRef.get());
            binding.divAnimPre.addView(curLayout);
        } else {
            curLayout = (WeatherBackgroundView) binding.divAnimPre.getChildAt(0);
        }

        WeatherBackgroundView nextLayout;
        // A mismatched slot 0 gets the cached list and background for the type, then show starts
        // its animations.
        if ((curLayout).getAnimType() != curWeatherType) {
            int curBgRes = PermissionGate.animBackgroundRes(curWeatherType);
            (curLayout).updateAnimation(curWeatherType, this.getAnimations(curWeatherType), curBgRes);
            (curLayout).show();
        }

        if (nextWeatherType != -1 && curWeatherType != nextWeatherType) {
            // With at most one child a new view is appended as slot 1; otherwise the existing
            // second child is reused.
            if (binding.divAnimPre.getChildCount() <= 1) {
                nextLayout = new WeatherBackgroundView(activityRef.get());
                binding.divAnimPre.addView(nextLayout);
            } else {
                nextLayout = (WeatherBackgroundView) binding.divAnimPre.getChildAt(1);
            }

            if ((nextLayout).getAnimType() != nextWeatherType) {
                int nextBgRes = PermissionGate.animBackgroundRes(nextWeatherType);
                (nextLayout).updateAnimation(nextWeatherType, this.getAnimations(nextWeatherType), nextBgRes);
                (nextLayout).show();
            }
        }

    }

    /**
     * Settles on one layer for the selected type. When the two layers differ, each whose type
     * differs from type is hidden and removed, so both go if neither matches. Slot 1 goes first
     * because removing index 0 first would shift the second layer to index 0 and make
     * removeViewAt(1) miss. Layers of equal type are left as they are.
     */
    public final void onPositionSelected(int type) {
        Log.i("coo-viewpaget-anim", "onPositionSelectType = " + type + " ," + "child view count = " + binding.divAnimPre.getChildCount());
        if (binding.divAnimPre.getChildCount() > 1) {
            WeatherBackgroundView cur = (WeatherBackgroundView) binding.divAnimPre.getChildAt(0);
            WeatherBackgroundView next = (WeatherBackgroundView) binding.divAnimPre.getChildAt(1);
            if (next.getAnimType() != cur.getAnimType()) {
                if (next.getAnimType() != type) {
                    binding.divAnimPre.removeViewAt(1);
                    next.hide();
                }

                if (cur.getAnimType() != type) {
                    cur.hide();
                    binding.divAnimPre.removeViewAt(0);
                }
            }
        }

        // With no layer left, one is built for type; with exactly one, its content and animations
        // return to full alpha, undoing a partial fade.
        if (binding.divAnimPre.getChildCount() == 0) {
            switchAnimation(type, -1);

        } else if (binding.divAnimPre.getChildCount() == 1) {
            WeatherBackgroundView only = (WeatherBackgroundView) binding.divAnimPre.getChildAt(0);
            only.applyAlpha(1.0F);
        }

    }

    /**
     * Splits alpha by offset: position 0.25 gives slot 0 alpha 0.75 and slot 1 alpha 0.25, applied
     * to each layer's root and its animations' progress. Layers of the same type stay unchanged,
     * and a lone layer has its own view alpha reset to 1.
     */
    public final void setTransition(float position) {
        if (binding.divAnimPre.getChildCount() <= 1) {
            if (binding.divAnimPre.getChildCount() == 1) {
                binding.divAnimPre.getChildAt(0).setAlpha(1.0f);
            }
        } else {
            WeatherBackgroundView first = (WeatherBackgroundView) binding.divAnimPre.getChildAt(0);
            WeatherBackgroundView second = (WeatherBackgroundView) binding.divAnimPre.getChildAt(1);
            if (first.getAnimType() != second.getAnimType()) {
                first.applyAlpha(1.0F - position);
                second.applyAlpha(position);
            }

        }
    }
}
