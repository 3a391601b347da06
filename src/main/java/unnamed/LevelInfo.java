package unnamed;

/**
 * Background colour, image, score and label of a carousel card (a game mode or a deck).
 */
public class LevelInfo {
    private int color;
    private int imageId;
    private long score;
    private String label;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
