-- Days 1..294 and SizeGuide weeks 1..40 (short sample text).
INSERT INTO Days (Id, title, content)
WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 294)
SELECT n, 'Ngày ' || n, '<p>Thai kỳ ngày thứ ' || n || ': nội dung mẫu ngắn.</p>' FROM d;
INSERT INTO SizeGuide (Id, photo, height_metric, weight_metric, quote, fruit_name, animal_name, sweet_name)
WITH RECURSIVE w(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM w WHERE n < 40)
SELECT n, n, 'Chiều dài tuần ' || n, 'Cân nặng tuần ' || n, 'Tuần ' || n || ': bé lớn lên từng ngày.', 'Quả tuần ' || n, 'Thú tuần ' || n, 'Bánh tuần ' || n FROM w;
