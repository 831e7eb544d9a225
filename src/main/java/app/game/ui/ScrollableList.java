/*
 * Shows a pop-up list of ListItem rows near the bottom of the screen, with at most five rows
 * visible at once, driven by keys and pointer. setItems sizes the box and resets all scroll state,
 * so it must run before tick or paint. Each frame, tick reads input and updates the highlighted
 * row, the scroll target dragOffset and the fling. updateScroll then animates scrollPos toward
 * that target or along the fling, and paint draws the rows shifted by scrollPos. Choosing a row
 * clears active and runs the row's action or navigates to its command.
 */
package app.game.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import app.game.ui.main.GameCore;

public final class ScrollableList extends BaseCanvas {
    private static ListItem lastItem;
    private int left;
    private int dragStart;
    private boolean pressed;
    private boolean dragging;
    private long pressTime;
    private long frames;
    private long pressFrame;
    private int pointerStart;
    private int itemHeight;
    /**
     * Scroll target in pixels. Dragging sets it, and updateScroll moves scrollPos toward it.
     */
    private int dragOffset;
    /**
     * Slide-in offset that starts at screen height; updateScroll halves it toward zero.
     */
    private int slide;
    private int width;
    private int height;
    private int y;
    private int bottomLimit;
    private int count;
    private int selected;
    /**
     * Frames left before a short tap chooses its row. Both tick and updateScroll count it down,
     * and whichever brings it to zero calls selectFromDrag.
     */
    private int delayTicks;
    /**
     * Fling velocity times ten: while inside the range, updateScroll adds fling/10 pixels per
     * frame.
     */
    private int fling;
    private int viewHeight;
    /**
     * Offset paint actually uses. It may go below 0 or past maxScroll during rubber-band drags and
     * flings.
     */
    private int scrollPos;
    private int scrollForce;
    /**
     * Carries the sub-pixel remainder of the easing step in its low four bits.
     */
    private int scrollVel;
    private int maxScroll;
    private int top;

    private Vector items;
    /**
     * Cleared when a row is chosen, when soft key 0 is used, or when a press made outside the list
     * is released.
     */
    public boolean active;

    public ScrollableList() {
        this.count = 0;
        this.dragStart = 0;
        this.dragging = false;
        this.pressed = false;
        this.initSoftKeys();
    }

    /**
     * Soft key 1 chooses the highlighted row and soft key 0 closes the list; the index argument is
     * not read.
     */
    public final void handleAction(final int softKey, final int index) {
        switch (softKey) {
            case 1:
                this.selectCurrent();
                break;
            case 0:
                this.active = false;
                break;
        }
    }

    /**
     * In layout mode 0 all three soft keys get commands whose codes match handleAction. Otherwise
     * only the left key is replaced and the other two keep their current values.
     */
    public final void initSoftKeys() {
        if (GameCore.layoutMode == 0) {
            softLeft = new ListItem(Strings.back, 0);
            softCenter = new ListItem("", 0);
            softRight = new ListItem(Strings.select, 1);
        } else {
            softLeft = new ListItem(Strings.select, 1);
        }
    }

    /**
     * An empty vector returns at once, leaving any earlier list and active flag unchanged. Width
     * is the widest text plus 20, clamped between a third of the screen width and screen width
     * minus 4; on a 240 px screen that range is 80 to 236.
     */
    public final void setItems(final Vector items, final int n) {
        if (items.size() == 0) {
            return;
        }
        Resetter.reset();
        super.settled = true;
        this.itemHeight = Metrics.rowHeight;
        this.slide = GameCore.screenHeight;
        this.top = 0;
        this.items = items;
        this.count = this.items.size();
        this.height = 0;
        this.width = 0;
        for (int i = 0; i < this.count; ++i) {
            final int rowWidth = GameCore.font.stringWidth(((ListItem) this.items.elementAt(i)).text) + 20;
            if (rowWidth > this.width) {
                this.width = rowWidth;
            }
            this.height += this.itemHeight;
        }
        if (this.width < GameCore.screenWidth / 3) {
            this.width = GameCore.screenWidth / 3;
        }
        if (this.width > GameCore.screenWidth - 4) {
            this.width = GameCore.screenWidth - 4;
        }
        this.height += 4;
        this.left = 5;
        // Beyond five rows the box holds exactly five and the rest scroll: with 8 rows of 20 px,
        // height is 104 and maxScroll is 60.
        if (this.count > 5) {
            this.height = Metrics.rowHeight * 5 + 4;
        }
        // The list starts one row above the screen bottom. bottomLimit leaves 10 px below the box,
        // or 12 in layout mode 0, so a 320 px screen and a box of 104 give 206.
        this.y = GameCore.screenHeight - this.itemHeight;
        this.bottomLimit = GameCore.screenHeight - this.height - 5 - 5;
        if (GameCore.layoutMode == 0) {
            this.bottomLimit -= 2;
        }
        this.active = true;
        this.selected = 0;
        this.maxScroll = (this.count - 5) * this.itemHeight;
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        this.dragOffset = 0;
        this.scrollPos = 0;
        lastItem = null;
        this.viewHeight = this.height;
    }

    /**
     * Clears active first, then runs the row's Runnable if it has one; otherwise it navigates
     * using cmdX and cmdY.
     */
    private void selectCurrent() {
        this.active = false;
        final ListItem listItem = (ListItem) this.items.elementAt(this.selected);
        if (listItem.action != null) {
            listItem.action.run();
            return;
        }
        GameCore.navigator.go(listItem.cmdX, listItem.cmdY);
    }


    public final void tick() {
        ++this.frames;
        // Key codes 2 and 8 move the highlight up and down, wrapping from the first row to the
        // last and back.
        if (GameCore.isKeyDown(2)) {
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.count - 1;
            }
        } else if (GameCore.isKeyDown(8)) {
            ++this.selected;
            if (this.selected >= this.count) {
                this.selected = 0;
            }
        }
        if (GameCore.isKeyDown(2) || GameCore.isKeyDown(8)) {
            // Scrolls the highlighted row into the five rows on show.
            this.dragOffset = Math.min(Math.max(this.dragOffset, (this.selected - 4) * this.itemHeight), this.selected * this.itemHeight);
        }
        // Only a press inside the drawn frame starts a drag and consumes the event. A press
        // outside just sets pressed, so releasing it closes the list.
        if (GameCore.pointerPressed) {
            this.pressed = true;
            if (GameCore.isPointerIn(this.left - 2, this.y - 5 - 2, this.width + 4, this.height + 5 + 10)) {
                GameCore.pointerPressed = false;
                this.dragStart = this.scrollPos;
                this.pressTime = this.frames;
                this.dragging = true;
            }
        }
        if (this.dragging) {
            final int dragDelta = GameCore.dragDelta();
            // frames elapsed since the pointer went down on the list
            final long heldFrames = this.frames - this.pressTime;
            if (GameCore.pointerDragged) {

                // Every third global frame records the pointer position and frame; the release
                // treats these as the start of the fling sample.
                if (GameCore.frameCount % 3 == 0) {
                    this.pointerStart = GameCore.pointerY;
                    this.pressFrame = this.frames;
                }
                this.fling = 0;
                // While movement stays under 20 scaled pixels, the row under the pointer is
                // highlighted: with dragOffset 20, pointerY 250 and y 206, (20 + 250 - 207) / 20
                // gives row 3.
                if (Math.abs(dragDelta) < super.scale * 20) {
                    final int row = (this.dragOffset + GameCore.pointerY - (this.y + 1)) / this.itemHeight;
                    if (row >= 0 && row < this.count) {
                        this.selected = row;
                    }
                }
                // A long drag marks the list settled. A hold of four to seven frames clears it, so
                // the highlight shows even when hideHighlight is set.
                if (MathUtil.abs(dragDelta) >= super.scale * 20) {
                    super.settled = true;
                } else if (heldFrames > 3L && heldFrames < 8L) {
                    super.settled = false;
                }
                this.dragOffset = this.dragStart + dragDelta;
                // Past either end only a third of the drag applies, giving a rubber-band feel:
                // dragStart 0 and delta -30 give -10.
                if (this.dragOffset < 0 || this.dragOffset > this.maxScroll) {
                    this.dragOffset = this.dragStart + dragDelta / 3;
                }
                this.scrollPos = this.dragOffset;
            }
            if (GameCore.pointerReleased && GameCore.isPointerIn(this.left - 2, this.y - 5 - 2, this.width + 4, this.height + 5 + 10)) {
                final int moved = this.pointerStart - GameCore.pointerY;
                final int sampleFrames = (int) (this.frames - this.pressFrame);
                // A fling needs more than 40 px within 10 frames and must start inside the scroll
                // range. sampleFrames is at least 1 here because pressFrame is set on a drag frame
                // before any release.
                if (MathUtil.abs(moved) > 40 && sampleFrames < 10 && (this.dragOffset > 0 && this.dragOffset < this.maxScroll)) {
                    // Integer division runs first: 60 px over 3 frames gives 20 * 10 = 200, which
                    // updateScroll turns into 20 px on the next frame.
                    this.fling = moved / sampleFrames * 10;
                }
                this.pressFrame = -1L;
                // A short tap waits five ticks before choosing, and the highlight stays visible
                // meanwhile. A longer, still press chooses at once unless the list is settled.
                if (Math.abs(dragDelta) < super.scale * 20) {
                    if (heldFrames <= 4L) {
                        super.settled = false;
                        this.delayTicks = 5;
                    } else if (!super.settled) {
                        this.selectFromDrag();
                    }
                }
                GameCore.pointerReleased = false;
            }
        }
        // Ends any press not handled above; releasing a press that never began a drag closes the
        // list.
        if (this.pressed && GameCore.pointerReleased) {
            this.pressed = false;
            if (!this.dragging) {
                this.active = false;
            }
            this.dragging = false;
            GameCore.pointerReleased = false;
        }
        if (GameCore.layoutMode != 0) {
            GameCore.softKeys.setCommands(softLeft, super.softCenter, super.softRight);
        } else {
            super.tickBase();
        }
        if (this.delayTicks > 0) {
            --this.delayTicks;
            if (this.delayTicks == 0) {
                this.selectFromDrag();
            }
        }
    }

    /**
     * Uses the same row formula as the drag highlight. A pointer outside the rows selects nothing
     * but still settles the list.
     */
    private void selectFromDrag() {
        final int row = (this.dragOffset + GameCore.pointerY - (this.y + 1)) / this.itemHeight;
        if (row >= 0 && row < this.count) {
            this.selected = row;
            this.selectCurrent();
        }
        super.settled = true;
    }

    public final void paint(final Graphics graphics) {
        if (this.count != 0) {
            // Drops any translation left by earlier drawing, so the frame is placed in screen
            // coordinates.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            GameCore.drawBackground(graphics);
            GameCore.softKeys.drawFrame(graphics, this.left - 2, this.y - 5 - 2, this.width + 4, this.height + 5 + 10);
            graphics.setClip(this.left, this.y, this.width, this.height);
            // The row origin sits 3 px right of and 1 px below the box corner and moves up by
            // scrollPos; the clip hides rows outside the box.
            graphics.translate(this.left + 3, this.y + 1);
            graphics.translate(0, -this.scrollPos);
            final int textTop = (this.itemHeight - BaseCanvas.fontHeight) / 2;
            for (int i = 0; i < this.count; ++i) {
                graphics.setColor(0);
                // The highlight is hidden only when hideHighlight is on and the list is settled.
                if ((!GameCore.hideHighlight || !super.settled) && i == this.selected) {
                    graphics.setColor(35217);
                    graphics.fillRect(0, i * this.itemHeight, this.width - 6, this.itemHeight);
                }
                GameCore.textRenderer.drawText(graphics, ((ListItem) this.items.elementAt(i)).text, 5, i * this.itemHeight + textTop, 0);
            }
        }
        // Soft keys are drawn even when the list holds no rows.
        GameCore.drawBackground(graphics);
        GameCore.softKeys.clearBackground(graphics);
        GameCore.softKeys.drawSoftKeys(graphics, softLeft, softCenter, softRight);
    }

    public final void updateScroll() {
        if (this.delayTicks > 0) {
            --this.delayTicks;
            if (this.delayTicks == 0) {
                this.selectFromDrag();
            }
        }
        // Halves the slide each frame: 320, 160, 80 and so on down to 1, then 1 + (-1 >> 1) gives
        // 0.
        if (this.slide != 0) {
            this.slide += -this.slide >> 1;
        }
        // For negative values the arithmetic shift stalls at -1, because -1 + (1 >> 1) stays -1,
        // so that case is forced to 0.
        if (this.slide == -1) {
            this.slide = 0;
        }
        if (this.fling != 0) {
            // Outside the range the fling loses a quarter per frame and moves by fling/20, half
            // its in-range rate.
            if (this.scrollPos < 0 || this.scrollPos > this.maxScroll) {
                this.fling -= this.fling / 4;
                this.scrollPos += this.fling / 20;
                if (Math.abs(this.fling) / 10 <= 1) {
                    this.fling = 0;
                }
            }
            // overscroll is limited to half the visible height on either side
            if (this.scrollPos < 0) {
                if (this.scrollPos < -this.viewHeight / 2) {
                    this.scrollPos = -this.viewHeight / 2;
                    this.dragOffset = 0;
                    this.fling = 0;
                }
            } else if (this.scrollPos > this.maxScroll) {
                if (this.scrollPos > this.maxScroll + this.viewHeight / 2) {
                    this.scrollPos = this.maxScroll + this.viewHeight / 2;
                    this.dragOffset = this.maxScroll;
                    this.fling = 0;
                }
            } else {
                this.scrollPos += this.fling / 10;
            }
            this.dragOffset = this.scrollPos;
            // The fling then decays by a tenth per frame and stops once it is under 10: 200, 180,
            // 162 and so on.
            this.fling -= this.fling / 10;
            if (this.fling / 10 == 0) {
                this.fling = 0;
            }
        } else {
            // Without a fling, a position out of range sets the target to the nearest end, so the
            // easing below pulls it back.
            if (this.scrollPos < 0) {
                this.dragOffset = 0;
            } else if (this.scrollPos > this.maxScroll) {
                this.dragOffset = this.maxScroll;
            }
            // ease the scroll position towards the target in 1/16 steps
            if (this.scrollPos != this.dragOffset) {
                // Force is four times the gap, and vel >> 4 of it is applied, so from rest the
                // list moves a quarter of the gap: a gap of 60 moves 15 px. The mask keeps the
                // remainder for the next frame.
                this.scrollForce = this.dragOffset - this.scrollPos << 2;
                this.scrollVel += this.scrollForce;
                this.scrollPos += this.scrollVel >> 4;
                this.scrollVel &= 0xF;
            }
        }
        // Steps y a quarter of the way toward bottomLimit, at least 1 px; the assignment after it
        // then sets y to exactly bottomLimit on every call.
        if (this.y > this.bottomLimit) {
            int step = this.y - this.bottomLimit >> 2;
            if (step < 1) {
                step = 1;
            }
            this.y -= step;
        }
        this.y = this.bottomLimit;
    }

    public static void staticInit() {
    }

    /**
     * Resets the shared lastItem without touching any instance.
     */
    public static void clears() {
        lastItem = null;
    }

    static {
        Static.regClass(81);
        staticInit();
    }
}
